/*
 * Tests the frame animation of the Ex2Thread window. One test watches the label's icon changes as
 * they happen and checks which thread made them and their order. The other checks start() and
 * isDone() directly. Both stop the animation thread by setting fThread to null before disposing
 * the window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class Ex2ThreadTest {
    // the window cycles Sun0.gif ... Sun7.gif in order, on the event dispatch thread, and starts over
    @Test
    public void animationShowsFramesInOrder() throws Exception {
        Ex2Thread w = new Ex2Thread();
        w.setVisible(true);
        // The label is taken as the first child of the first panel in the content pane; another
        // layout would break these casts.
        JLabel label = (JLabel) ((JPanel) w.getContentPane().getComponent(0)).getComponent(0);
        List<Integer> frames = Collections.synchronizedList(new ArrayList<>());
        AtomicBoolean offEdt = new AtomicBoolean();
        label.addPropertyChangeListener("icon", e -> {
            if (!SwingUtilities.isEventDispatchThread()) offEdt.set(true);
            String d = ((ImageIcon) e.getNewValue()).getDescription();
            // The digit sits just before ".gif", so for Sun3.gif (length 8), index 3 gives 3.
            frames.add(d.charAt(d.length() - 5) - '0');
        });

        // ten frames in a row hold nine steps, so one of them is Sun7.gif to Sun0.gif
        long deadline = System.currentTimeMillis() + 15000;
        // Polls in 50 ms steps for at most 15 seconds, so a slow run fails the size check below
        // instead of hanging.
        while (frames.size() < 10 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // The test relies on a cleared fThread to end the animation thread's loop.
        w.fThread = null;
        w.dispose();

        assertFalse("icon set off the event dispatch thread", offEdt.get());
        // Copying the synchronized list gives a snapshot that late listener calls cannot change
        // during the asserts.
        List<Integer> seen = new ArrayList<>(frames);
        assertTrue("frames seen: " + seen, seen.size() >= 10);
        for (int i = 1; i < seen.size(); i++) {
            // Each frame must follow the previous one modulo COUNTS; with eight frames, 7 followed
            // by 0 passes.
            assertEquals("frames seen: " + seen, (seen.get(i - 1) + 1) % w.COUNTS, (int) seen.get(i));
        }
    }

    // start() keeps the one thread; isDone() resets frame only at COUNTS
    @Test
    public void loopRules() throws Exception {
        Ex2Thread w = new Ex2Thread();
        Thread running = w.fThread;
        w.start();
        assertSame(running, w.fThread);

        w.fThread = null;
        // join returns only after the loop ends, so no thread can move frame during the checks
        // below.
        running.join();

        // COUNTS - 1 is the last valid frame and must stay put; only COUNTS itself wraps to 0.
        w.frame = w.COUNTS - 1;
        assertFalse(w.isDone());
        assertEquals(w.COUNTS - 1, w.frame);
        w.frame = w.COUNTS;
        assertTrue(w.isDone());
        assertEquals(0, w.frame);
        w.dispose();
    }
}
