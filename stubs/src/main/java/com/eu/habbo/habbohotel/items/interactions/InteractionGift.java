// Stand-in for the emulator's gift item, which holds the items inside it.
package com.eu.habbo.habbohotel.items.interactions;

import com.eu.habbo.habbohotel.users.HabboItem;
import gnu.trove.set.hash.THashSet;

public class InteractionGift extends HabboItem
{
    public final THashSet<HabboItem> items = new THashSet<>();

    public InteractionGift(int id)
    {
        super(id);
    }
}
