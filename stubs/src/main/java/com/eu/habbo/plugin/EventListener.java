// Stand-in for the emulator's event listener marker.
package com.eu.habbo.plugin;

public interface EventListener
{
}
