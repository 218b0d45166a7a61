package com.velrevex.sdk.bean;

/**
 * Network quality levels, ordered from best down to no network at all.
 */
public enum NetWorkStats {
    GoodNetwork,    // 非常好
    NormalNetwork,  // 一般
    PoorNetwork,    // 较差
    NONetwork
}
