import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Ex2Thread extends JFrame implements Runnable {
    // constructor - deals with gui
    // post: sets up window and panel and label
    public Ex2Thread () {
        // create panel and label objects
        aPanel = new JPanel();
        aLabel = new JLabel();

        // set close operation and size of panel
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setPreferredSize(new Dimension(50, 110));

        // add panels and labels
        add(aPanel);
        aPanel.add(aLabel);

        // pack and start
        pack();
        // The animation thread starts here, before main makes the window visible, so the first
        // frames may be set while it is still hidden.
        start();
    }

    // start
    // post: checks if thread exists and initializes it
    public void start() {
        // The null check means repeated calls never start a second animation thread.
        if (fThread == null) {
            fThread = new Thread(this);
            fThread.start();
        }
    }

    // run
    // post: cycles the label through the Sun images
    @Override
    public void run() {
        frame = 0;
        // loop while thread is still running
        while (fThread != null) {

            // builds the file name for frame
            fileName = buildFileName(frame);

            // sleep thread for 100 ms and set image icon on the event dispatch thread
            try {
                // If this sleep is interrupted, setIcon is skipped but frame still advances, so that
                // frame is lost.
                Thread.sleep(100);
                ImageIcon icon = new ImageIcon(getClass().getResource(fileName));
                SwingUtilities.invokeLater(() -> aLabel.setIcon(icon));
            } catch (InterruptedException e) {
            }
            
            // calls nextFrame() method
            nextFrame();

            // reset counter once 8 images have been shown
            isDone();
        }
    }

    // nextFrame
    // changes frame so the file names change
    // post: changes frame by 1
    public void nextFrame() {
        // Each frame takes about 200 ms: 100 here plus 100 in run.
        frame++;

        // sleeps 100 ms
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
    }

    // isDone()
    // post: counter check
    public boolean isDone() {
        boolean done = false;

        // checks frame is equal to 8
        if (frame == COUNTS) {
            done = true;

            // resets frame to 0
            frame = 0;
        }

        return done;
    }

    // buildFileName(int N)
    // pre: N
    // post: returns SunN.gif
    public String buildFileName(int N) {
        // build the file name
        return "Sun".concat(String.valueOf(N)).concat(".gif");
    }

    // main
    // post: run program
    public static void main(String[] args) {
        new Ex2Thread().setVisible(true);
    }

    private JLabel aLabel;
    private JPanel aPanel;
    int frame = 0;
    String fileName = "";
    Thread fThread;
    final int COUNTS = 8;
}
