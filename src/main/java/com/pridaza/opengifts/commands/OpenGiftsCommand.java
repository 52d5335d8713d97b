/*
 * Handles the opengifts chat command: after a per-user cooldown check it parses the requested
 * count, checks it against the configured maximum, and queues opening tasks for up to that many
 * gift items from the inventory. The cooldown stamp shared with the login handler is refreshed
 * before the scan, and the user is whispered a success, empty, range or parameter message.
 */
package com.pridaza.opengifts.commands;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.items.interactions.InteractionGift;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.pridaza.opengifts.OpenGiftCustom;
import com.pridaza.opengifts.OpenGifts;

public class OpenGiftsCommand extends Command
{

    public OpenGiftsCommand(String permission, String[] keys)
    {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] args) throws Exception {
        // Silently ignores the command while stamp plus cooldown exceeds now: with stamp 1000 and
        // cooldown 1, now 1000 gives 1001 > 1000 and returns, now 1001 proceeds. A missing stamp
        // counts as 0.
        if (((int) gameClient.getHabbo().getHabboStats().cache.getOrDefault(OpenGifts.OPEN_GIFTS_COOLDOWN_KEY, 0)) + Emulator.getConfig().getInt("gift.open_gifts.cooldown") > Emulator.getIntUnixTimestamp())
            return true;

        // Expects the command key plus exactly one argument; any other count gets the parameter
        // hint.
        if (args.length == 2){
            int amount = 0;
            try{
                amount = Integer.parseInt(args[1]);
            }catch (Exception e){
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("gift.cmd_opengifts.parameter"));
                return true;
            }

            // With the default maximum 10, amounts 1 through 10 pass; 0, negatives and 11 get the
            // range message.
            if (amount > 0 && amount <= Emulator.getConfig().getInt("gift.open_gifts.max_amount")){

                Habbo habbo = gameClient.getHabbo();

                if (habbo == null)
                    return false;

                int realAmount = 0;
                // Stamped before scanning, so the cooldown starts even when no gift is found.
                gameClient.getHabbo().getHabboStats().cache.put(OpenGifts.OPEN_GIFTS_COOLDOWN_KEY, Emulator.getIntUnixTimestamp());
                for(HabboItem item : habbo.getInventory().getItemsComponent().getItems().valueCollection()){
                    // Stops once the requested count is queued; which gifts are picked follows the
                    // collection's iteration order.
                    if (realAmount >= amount)
                        break;

                    if (item instanceof InteractionGift){
                        // The gift and user go to an OpenGiftCustom task on the emulator's
                        // threading with zero delay, so realAmount counts queued gifts, not
                        // finished ones.
                        Emulator.getThreading().run(new OpenGiftCustom(item, habbo), 0);
                        realAmount++;
                    }
                }

                // The reported amount can be fewer than requested.
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue(realAmount == 0 ? "gift.cmd_opengifts.error" : "gift.cmd_opengifts.success").replace("%amount%", realAmount+""));
                return true;
            }else
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("gift.cmd_opengifts.max_amount"));
                return true;
        }else
            gameClient.getHabbo().whisper(Emulator.getTexts().getValue("gift.cmd_opengifts.parameter"));
            return true;
    }

}
