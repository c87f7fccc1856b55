package com.talteto.cloudfactory.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RxSwipeCaptchaTest {
    private int successes, failures;

    private RxSwipeCaptcha laidOutCaptcha() {
        RxSwipeCaptcha captcha = new RxSwipeCaptcha(RuntimeEnvironment.getApplication());
        captcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha swipeCaptcha) {
                successes++;
            }

            @Override
            public void matchFailed(RxSwipeCaptcha swipeCaptcha) {
                failures++;
            }
        });
        captcha.layout(0, 0, 600, 300);
        return captcha;
    }

    /** Slides the piece over the whole track as the drag bar would; returns the values that match. */
    private List<Integer> matchingValues(RxSwipeCaptcha captcha) {
        List<Integer> matching = new ArrayList<>();
        for (int value = 0; value <= captcha.getMaxSwipeValue(); value++) {
            int before = successes;
            captcha.setCurrentSwipeValue(value);
            captcha.matchCaptcha();
            if (successes > before) {
                matching.add(value);
            }
        }
        return matching;
    }

    @Test
    public void onlyAPieceNearTheGapMatches() {
        RxSwipeCaptcha captcha = laidOutCaptcha();
        List<Integer> matching = matchingValues(captcha);
        int max = captcha.getMaxSwipeValue();

        assertFalse(matching.isEmpty());
        int first = matching.get(0), last = matching.get(matching.size() - 1);
        // one band a few pixels wide; the start (where the piece rests) and the far end fail
        assertEquals(last - first + 1, matching.size());
        assertTrue(matching.size() < 20);
        assertFalse(matching.contains(0));
        assertEquals(max + 1 - matching.size(), failures);
    }

    @Test
    public void resetMovesTheGap() {
        RxSwipeCaptcha captcha = laidOutCaptcha();
        List<Integer> before = matchingValues(captcha);

        captcha.resetCaptcha();
        List<Integer> after = matchingValues(captcha);

        assertFalse(after.isEmpty());
        for (int value : after) {
            assertFalse(before.contains(value));
        }
    }
}
