package Framework;

import Framework.PluginManagers.PluginDataInfo;

/** The host framework's entry for plug-in commands; true when the reply is available. */
public interface FrameworkInterface {

    boolean ProcessCommand(int opcode, PluginDataInfo info);
}
