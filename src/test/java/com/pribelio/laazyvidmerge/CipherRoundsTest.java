/*
 * Checks each of the four cipher rounds against a CipherState filled with seeded random words.
 * After each round runs, the test asserts that certain output words equal expressions over other
 * words of the same state, all read after the call. The rounds are called only through
 * BlockTransform, as callers use them.
 */
package com.pribelio.laazyvidmerge;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** Job 20: each round, built on one CipherState and called through BlockTransform. */
public class CipherRoundsTest {

    private final CipherState state = new CipherState();

    @Before
    public void fillState() throws IllegalAccessException {
        // A fixed seed of 20 gives the same words on every run, so a failure can be repeated.
        Random random = new Random(20);
        // Every declared field gets a value through setLong, so each one must accept a long and be
        // reachable from this package; otherwise the setup throws before any test.
        for (Field field : CipherState.class.getDeclaredFields()) {
            field.setLong(state, random.nextLong());
        }
    }

    @Test
    public void sboxRoundLeavesItsClosingWords() {
        BlockTransform round = new SboxRound(state);
        // With null arrays, the round's inputs and results pass only through the shared state.
        round.process(null, null);
        assertEquals((state.w53 | state.w45) & ~state.w29, state.w113);
        assertEquals(state.w53 & ~state.w45, state.w89);
        assertEquals(state.w45 & ~state.w53, state.w157);
    }

    @Test
    public void bitsliceCipherRoundLeavesItsClosingWords() {
        BlockTransform round = new BitsliceCipherRound(state);
        // This round gets two zeroed 16-byte blocks instead of nulls.
        round.process(new byte[16], new byte[16]);
        assertEquals(state.x97 ^ (state.x27 | state.x35), state.x151);
        assertEquals(state.x151 | state.x57, state.x130);
    }

    @Test
    public void bitslicedSboxRoundLeavesItsClosingWords() {
        BlockTransform round = new BitslicedSboxRound(state);
        round.process(null, null);
        assertEquals(state.w181 & ~state.w26, state.w127);
        assertEquals(~((state.w50 & state.w26) ^ state.w186) & state.w42, state.w138);
        assertEquals((~state.w181 & state.w26) ^ state.w4, state.w177);
    }

    @Test
    public void cipherStateBlockTransformLeavesItsClosingWords() {
        BlockTransform round = new CipherStateBlockTransform(state);
        round.process(null, null);
        assertEquals(state.w39 & ~state.w31, state.w123);
        // w123 and w125 must both hold the same masked value, as must w118 and w48 below.
        assertEquals(state.w39 & ~state.w31, state.w125);
        assertEquals(state.w39 & state.w31, state.w118);
        assertEquals(state.w39 & state.w31, state.w48);
        assertEquals(state.w31 ^ state.w39, state.w91);
        assertEquals(state.w97 ^ (state.w2 | (state.w135 & ~state.w26)), state.w67);
    }
}
