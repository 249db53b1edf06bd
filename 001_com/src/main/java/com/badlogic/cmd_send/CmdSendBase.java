package com.badlogic.cmd_send;

/**
 * Declares the payload step: return a buffer and report the used length in dataSize[0].
 */
public abstract class CmdSendBase
{

    public abstract byte[] WriteToByteArray(int[] dataSize);
}
