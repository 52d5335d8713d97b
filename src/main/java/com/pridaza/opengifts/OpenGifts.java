/*
 * Sets up the open-gifts chat command inside the emulator's plugin system. On enable it stores
 * itself in a static instance and registers its event handlers. Setup runs at once if the emulator
 * is ready, otherwise when the emulator-loaded event fires. Setup registers texts and config
 * defaults, tries to add a permission column, reloads permissions only if that column was added,
 * then registers the command. Each login stamps the user's cooldown, which the command reads.
 */
package com.pridaza.opengifts;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.eu.habbo.plugin.events.users.UserLoginEvent;
import com.pridaza.opengifts.commands.OpenGiftsCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class OpenGifts extends HabboPlugin implements EventListener
{
    /**
     * Assigned in onEnable before any handler can need it, since the static onEmulatorLoaded calls
     * checkDatabase through it.
     */
    public static OpenGifts INSTANCE = null;
    /**
     * Key in each user's stats cache holding the Unix second of the last login or command use.
     */
    public static String OPEN_GIFTS_COOLDOWN_KEY = "open.gifts.cooldown.key";

    public void onEnable()
    {
        OpenGifts.INSTANCE = this;

        Emulator.getPluginManager().registerEvents(this, this);

        // Setup runs here only when the emulator is already ready; otherwise onEmulatorLoaded
        // triggers it.
        if(Emulator.isReady)
        {
            this.checkDatabase();
        }

        Emulator.getLogging().logStart("[OpenGifts] Started Open Gifts Command Plugin!");
    }

    public void onDisable()
    {
        Emulator.getLogging().logShutdownLine("[OpenGifts] Stopped Open Gifts Command Plugin!");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event)
    {
        INSTANCE.checkDatabase();
    }

    @Override
    public boolean hasPermission(Habbo habbo, String key)
    {
        return false;
    }

    private void checkDatabase()
    {
        boolean reloadPermissions = false;

        // Widens emulator_texts.value to 4096 characters; any SQLException is swallowed and setup
        // continues.
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            try (Statement statement = connection.createStatement()) {
                statement.execute("ALTER TABLE  `emulator_texts` CHANGE  `value`  `value` VARCHAR( 4096 ) CHARACTER SET latin1 COLLATE latin1_swedish_ci NOT NULL");
            }
        } catch (SQLException ignored) { }

        Emulator.getTexts().register("commands.description.cmd_opengifts", ":opengifts <amount>");

        Emulator.getTexts().register("gift.cmd_opengifts.keys", "opengifts");
        Emulator.getTexts().register("gift.cmd_opengifts.success", "Successfully opened %amount% gifts");
        Emulator.getTexts().register("gift.cmd_opengifts.error", "You don't have any gifts in your inventory");
        Emulator.getTexts().register("gift.cmd_opengifts.parameter", "Please fill in an amount of gifts you want to open");
        Emulator.getTexts().register("gift.cmd_opengifts.max_amount", "You can only open between 1 and 10 gifts at once");

        Emulator.getConfig().register("gift.open_gifts.max_amount", "10");
        Emulator.getConfig().register("gift.open_gifts.cooldown", "1");

        // COMMANDS
        reloadPermissions = this.registerPermission("cmd_opengifts", "'0', '1'", "0", reloadPermissions);

        // Reloading follows only a successful ALTER, so starts where adding the column fails skip
        // it.
        if (reloadPermissions)
        {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }

        // Keys are split on semicolons, so a text value like opengifts;og would register both as
        // command keys.
        CommandHandler.addCommand(new OpenGiftsCommand("cmd_opengifts", Emulator.getTexts().getValue("gift.cmd_opengifts.keys").split(";")));
    }

    /**
     * Returns true if the ALTER succeeded, else passes the incoming flag through, so chained calls
     * keep true once any column was added.
     */
    private boolean registerPermission(String permissionName, String enumDefaultValues, String def, boolean reloadPermissions)
    {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            // With the shown call this builds ADD `cmd_opengifts` ENUM( '0', '1' ) NOT NULL
            // DEFAULT '0'.
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + permissionName + "` ENUM(  " + enumDefaultValues + " ) NOT NULL DEFAULT  '" + def + "'")) {
                statement.execute();
                return true;
            }
        } catch (SQLException ignored) {
        }

        return reloadPermissions;
    }

    @EventHandler
    public static void onUserLoginEvent(UserLoginEvent  event)
    {
        if (event.habbo == null)
            return;

        // Stamping the login time means a command sent within the cooldown right after logging in
        // is ignored.
        event.habbo.getHabboStats().cache.put(OPEN_GIFTS_COOLDOWN_KEY, Emulator.getIntUnixTimestamp());
    }

    public static void main(String[] args)
    {
        System.out.println("Don't run this seperately");
    }
}
