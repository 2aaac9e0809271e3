package com.pribelio.laazyvidmerge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The caller's part, with Robolectric standing in for Android: set the trim window, trim a clip,
 * then run one CipherState through the four rounds. Run as
 * mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false -Dinput=IN.mp4 -Doutput=OUT.mp4
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        String input = System.getProperty("input");
        String output = System.getProperty("output");
        TrimSettings.startTime = "1";
        TrimSettings.duration = "2";
        FfmpegCommands.trimClip(input, output);
        System.out.println("Trimmed " + input + " from " + TrimSettings.startTime + " s for "
                + TrimSettings.duration + " s into " + output);

        CipherState state = new CipherState();
        state.w29 = 0x0F0F0F0F0F0F0F0FL;
        state.w45 = 0x00FF00FF00FF00FFL;
        state.w53 = 0x3333333333333333L;
        state.x35 = 0x5555555555555555L;
        BlockTransform[] rounds = {new SboxRound(state), new BitsliceCipherRound(state),
                new BitslicedSboxRound(state), new CipherStateBlockTransform(state)};
        for (BlockTransform round : rounds) {
            round.process(null, null);
        }
        System.out.printf("Four rounds left w113=%016x w127=%016x w67=%016x x130=%016x%n",
                state.w113, state.w127, state.w67, state.x130);
    }
}
