// Stand-in for the emulator's user; it is its own info, stats, inventory and items component.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.gameclients.GameClient;
import gnu.trove.map.TIntObjectMap;
import gnu.trove.map.hash.THashMap;
import gnu.trove.map.hash.TIntObjectHashMap;

public class Habbo
{
    public final THashMap<String, Object> cache = new THashMap<>();
    private final TIntObjectMap<HabboItem> items = new TIntObjectHashMap<>();
    private final int id;

    public Habbo(int id)
    {
        this.id = id;
    }

    public Habbo getHabboInfo() { return this; }
    public int getId() { return this.id; }
    public Habbo getHabboStats() { return this; }
    public Habbo getInventory() { return this; }
    public Habbo getItemsComponent() { return this; }
    public TIntObjectMap<HabboItem> getItems() { return this.items; }
    /**
     * Each call builds a new GameClient; the emulator's Habbo returns its one stored client.
     */
    public GameClient getClient() { return new GameClient(this); }
    public void whisper(String message) { System.out.println("[whisper] " + message); }
    public void addFurniture(HabboItem item) { this.items.put(item.getId(), item); }
    public void removeFurniture(HabboItem item) { this.items.remove(item.getId()); }
}
