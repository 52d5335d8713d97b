// Stand-in for the emulator's item; run() prints what it would save or delete.
package com.eu.habbo.habbohotel.users;

public class HabboItem implements Runnable
{
    private final int id;
    private int userId;
    private boolean needsUpdate, needsDelete;

    public HabboItem(int id)
    {
        this.id = id;
    }

    public int getId() { return this.id; }
    public void setUserId(int userId) { this.userId = userId; }
    public void needsUpdate(boolean value) { this.needsUpdate = value; }
    public void needsDelete(boolean value) { this.needsDelete = value; }

    /**
     * Only prints; the emulator's item run writes the change to the database.
     */
    public void run()
    {
        if (this.needsDelete)
            System.out.println("[item " + this.id + "] deleted");
        else if (this.needsUpdate)
            System.out.println("[item " + this.id + "] saved for user " + this.userId);
    }
}
