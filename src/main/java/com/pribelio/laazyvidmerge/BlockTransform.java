package com.pribelio.laazyvidmerge;

/**
 * One pass over a block; the cipher rounds implement it over their shared CipherState.
 */
interface BlockTransform {

    void process(byte[] input, byte[] output);
}
