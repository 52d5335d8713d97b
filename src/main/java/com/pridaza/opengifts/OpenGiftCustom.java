package com.pridaza.opengifts;

import com.eu.habbo.habbohotel.items.interactions.InteractionGift;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.habbohotel.users.HabboItem;

/**
 * Opens a gift that lies in the user's inventory, not in a room: the items inside go to the user
 * and the gift is deleted.
 */
public class OpenGiftCustom implements Runnable
{
    private final HabboItem item;
    private final Habbo habbo;

    public OpenGiftCustom(HabboItem item, Habbo habbo)
    {
        this.item = item;
        this.habbo = habbo;
    }

    @Override
    public void run()
    {
        for (HabboItem gifted : ((InteractionGift) this.item).items)
        {
            gifted.setUserId(this.habbo.getHabboInfo().getId());
            gifted.needsUpdate(true);
            gifted.run();
            this.habbo.addFurniture(gifted);
        }

        this.habbo.removeFurniture(this.item);
        this.item.needsDelete(true);
        this.item.run();
    }
}
