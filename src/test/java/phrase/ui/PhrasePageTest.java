/*
 * ProcessLevelCache.INSTANCE is a process-wide singleton, so each test first resets the lists and
 * counters it relies on. The tests then drive PhraseViewModel and read the result back from the
 * cache or from the model's state.
 */
package phrase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldeza.pharse.bean.PhraseBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import result.Outcome;

/** The phrase page's queue: what is shown next, and a load-more that brings nothing usable. */
@RunWith(RobolectricTestRunner.class)
public class PhrasePageTest {

    private static PhraseBean phrase(int index) {
        // Only the third argument varies; it becomes the phrase's index, which tells phrases apart
        // in the assertions.
        return new PhraseBean(null, null, index, 1, null, 1);
    }

    @Test
    public void theNextBatchShowsEachQueuedPhraseAfterTheShownOnceAndMovesThePosition() {
        List<PhraseBean> queue = Arrays.asList(phrase(0), phrase(1), phrase(2));
        ProcessLevelCache.INSTANCE.getPhrases().clear();
        ProcessLevelCache.INSTANCE.getPhrases().addAll(queue);
        ProcessLevelCache.INSTANCE.getShownPhrases().clear();
        ProcessLevelCache.INSTANCE.getShownPhrases().add(queue.get(0));
        // One phrase of three is already shown, and the position starts at 0.
        ProcessLevelCache.INSTANCE.setCurrentIndex(0);

        // Appending must add phrases 1 and 2 after phrase 0, making the shown list equal the
        // queue, and move the position from 0 to 2.
        new PhraseViewModel().appendNextBatch();

        assertEquals(queue, ProcessLevelCache.INSTANCE.getShownPhrases());
        assertEquals(2, ProcessLevelCache.INSTANCE.getCurrentIndex());
    }

    @Test
    public void aLoadMoreWithNoUsablePhraseEndsTheLoad() {
        ProcessLevelCache.INSTANCE.getPhrases().clear();
        ProcessLevelCache.INSTANCE.setCurrentIndex(0);
        ProcessLevelCache.INSTANCE.setLoadCount(0);
        PhraseViewModel model = new PhraseViewModel();

        // An empty list with no cached phrases must end in an Outcome.Flag state; the assertion
        // message prints the actual state when it does not.
        model.parseData(Collections.emptyList(), true, false);

        assertTrue(String.valueOf(model.getState().getValue()), model.getState().getValue() instanceof Outcome.Flag);
    }
}
