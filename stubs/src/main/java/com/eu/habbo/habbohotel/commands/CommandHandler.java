// Stand-in for the emulator's command handler.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.ArrayList;
import java.util.List;

public class CommandHandler
{
    private static final List<Command> commands = new ArrayList<>();

    public static void addCommand(Command command)
    {
        commands.add(command);
    }

    public static boolean handleCommand(GameClient gameClient, String commandLine) throws Exception
    {
        if (!commandLine.startsWith(":"))
            return false;

        String[] params = commandLine.substring(1).split(" ");
        // Runs the first matching command with no permission check, unlike the emulator.
        for (Command command : commands)
            for (String key : command.keys)
                if (key.equalsIgnoreCase(params[0]))
                    return command.handle(gameClient, params);

        return false;
    }
}
