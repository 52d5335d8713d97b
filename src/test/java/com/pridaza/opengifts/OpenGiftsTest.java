/*
 * Runs the plugin end to end on the stub emulator and checks the whole stdout transcript in one
 * assertion. Stdin feeds the chat lines that the stub's main replays as user 1, and the
 * permissions column is dropped before each enable, so setup must add it again.
 */
package com.pridaza.opengifts;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;

import static org.junit.Assert.assertEquals;

public class OpenGiftsTest
{
    private static final String DROP = "ALTER TABLE permissions DROP COLUMN IF EXISTS cmd_opengifts";
    private static final String START = "[start] [OpenGifts] Started Open Gifts Command Plugin!\n";

    @Test
    public void startRunsEveryJob() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // With three gifts, 2 opens gifts 3 and 2; the blank, the word and 11 are refused; and 10
        // opens only the one gift left.
        System.setIn(new ByteArrayInputStream(":opengifts 2\n:opengifts\n:opengifts two\n:opengifts 11\n:opengifts 10\n".getBytes()));
        // Registered first, so the stub's putIfAbsent keeps zero and no cooldown blocks the later
        // lines.
        Emulator.getConfig().register("gift.open_gifts.cooldown", "0");
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection())
        {
            connection.createStatement().execute(DROP);
            // Three gifts with ids 1 to 3, holding items 4 to 6.
            Emulator.main(new String[] { "3" });

            // Enabled when ready: setup at once, reload only when it adds the column.
            connection.createStatement().execute(DROP);
            // With the column gone, a permissions reload comes before the first start line; the
            // second call logs only its start line.
            new OpenGifts().onEnable();
            new OpenGifts().onEnable();
            connection.createStatement().execute(DROP);
        }
        Habbo habbo = new Habbo(2);
        // No login, no stored cooldown.
        CommandHandler.handleCommand(habbo.getClient(), ":opengifts 1");
        // A cooldown 60 seconds ahead; the transcript expects no output for the next command.
        habbo.getHabboStats().cache.put(OpenGifts.OPEN_GIFTS_COOLDOWN_KEY, Emulator.getIntUnixTimestamp() + 60);
        CommandHandler.handleCommand(habbo.getClient(), ":opengifts 1");
        OpenGifts.main(null);

        assertEquals(START + "[permissions] reloaded\n[whisper] Successfully opened 2 gifts\n"
                + "[item 6] saved for user 1\n[item 3] deleted\n[item 5] saved for user 1\n[item 2] deleted\n"
                + "[whisper] Please fill in an amount of gifts you want to open\n"
                + "[whisper] Please fill in an amount of gifts you want to open\n"
                + "[whisper] You can only open between 1 and 10 gifts at once\n[whisper] Successfully opened 1 gifts\n"
                + "[item 4] saved for user 1\n[item 1] deleted\n[inventory] [6, 5, 4]\n[stop] [OpenGifts] Stopped Open Gifts Command Plugin!\n"
                + "[permissions] reloaded\n" + START + START + "[whisper] You don't have any gifts in your inventory\nDon't run this seperately\n", out.toString());
    }
}
