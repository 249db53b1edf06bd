package com.lannodor.net;

import com.ixtaro.laoding_analysis.LD_NetworkConnected;

/** The hall's name for LD_NetworkConnected. */
public class NetworkConnected extends LD_NetworkConnected {
}
