// Stand-in for the emulator's chat command base class.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

public abstract class Command
{
    public final String[] keys;

    public Command(String permission, String[] keys)
    {
        this.keys = keys;
    }

    public abstract boolean handle(GameClient gameClient, String[] params) throws Exception;
}
