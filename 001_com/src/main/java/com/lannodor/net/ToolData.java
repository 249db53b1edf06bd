package com.lannodor.net;

import com.galnenex.net.LD_ToolData;

/** The hall's name for the byte/field helpers: LD_ToolData holds every overload the callers use. */
public class ToolData extends LD_ToolData {
}
