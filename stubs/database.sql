-- Stand-in for the emulator tables that the plugin changes.
DROP TABLE IF EXISTS emulator_texts;
CREATE TABLE emulator_texts (`key` VARCHAR(512), `value` VARCHAR(512));
DROP TABLE IF EXISTS permissions;
CREATE TABLE permissions (id INT, rank_name VARCHAR(512));
