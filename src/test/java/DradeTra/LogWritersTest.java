/*
 * Checks the two log helpers on their own: Decimer, which answers KEEP or IGNORE for each frame by
 * ratio or by elapsed time, and FlowFileWriter, which picks a free file name, writes text lines
 * ending in CR LF or raw bytes, and splits output into numbered segments by size or by time. Each
 * writer test works in a TemporaryFolder and closes the writer before reading the file back, so
 * the bytes on disk are complete.
 */
package DradeTra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogWritersTest {

    @Rule
    public TemporaryFolder Folder = new TemporaryFolder();

    @Test
    public void RatioKeepsOneFrameInN() {
        Decimer d = new Decimer(0, 3);
        int[] Kept = new int[7];
        for (int i = 0; i < 7; i++) Kept[i] = d.Decimate();
        // With a ratio of 3 and no rate, frames 3 and 6 of seven are kept; a ratio of 0 keeps the
        // very first frame.
        int K = Decimer.KEEP, I = Decimer.IGNORE;
        assertArrayEquals(new int[] {I, I, K, I, I, K, I}, Kept);
        assertEquals(K, new Decimer(0, 0).Decimate());
    }

    @Test
    public void FrequencyKeepsAFrameOncePerPeriod() throws Exception {
        Decimer d = new Decimer(5, 0);
        // The test expects a keep, then an ignore right after it, then a keep once 250 ms have
        // passed, so one period at rate 5 must be shorter than that sleep.
        assertEquals(Decimer.KEEP, d.Decimate());
        assertEquals(Decimer.IGNORE, d.Decimate());
        Thread.sleep(250);
        assertEquals(Decimer.KEEP, d.Decimate());
    }

    @Test
    public void ExistingNameGetsTheNextFreeNumber() throws Exception {
        File Taken = Folder.newFile("run.log");
        // run.log already exists, so the writer moves on to run1.log and leaves the taken file
        // empty.
        FlowFileWriter Writer = new FlowFileWriter(Taken.getPath(), 0, 0);
        assertEquals(new File(Folder.getRoot(), "run1.log").getPath(), Writer.GetCurrentFileName());
        Writer.FlowWrite("first line");
        Writer.FlowClose();
        assertEquals("first line\r\n", new String(Files.readAllBytes(new File(Folder.getRoot(), "run1.log").toPath())));
        assertEquals(0, Taken.length());
    }

    @Test
    public void NameWithNeitherLowerCaseExtensionIsKept() throws Exception {
        FlowFileWriter Writer = new FlowFileWriter(new File(Folder.getRoot(), "run.LOG").getPath(), 0, 0);
        Writer.FlowWrite("first line");
        Writer.FlowClose();
        assertEquals("first line\r\n", new String(Files.readAllBytes(new File(Folder.getRoot(), "run.LOG").toPath())));

        // An upper-case .LOG is kept as typed, and with size segmentation the segment number goes
        // after the whole name, giving seg.LOG_1 of 12 bytes (10 characters plus CR LF).
        Writer = new FlowFileWriter(new File(Folder.getRoot(), "seg.LOG").getPath(), 1, 0);
        Writer.FlowWrite("first line");
        Writer.FlowClose();
        assertEquals(12, new File(Folder.getRoot(), "seg.LOG_1").length());
    }

    @Test
    public void SizeSegmentationOpensTheNextSegmentPastTheLimit() throws Exception {
        String Name = new File(Folder.getRoot(), "raw.txt").getPath();
        FlowFileWriter Writer = new FlowFileWriter(Name, 1, 0);
        // Each half is 600 KiB; the write that takes the segment past the limit still lands in
        // raw_1, which then holds 1,228,800 bytes, and only the next write opens raw_2.
        byte[] Half = new byte[600 * 1024];
        Writer.FlowWrite(Half, Half.length);
        assertFalse(new File(Folder.getRoot(), "raw_2.txt").exists());
        Writer.FlowWrite(Half, Half.length);
        Writer.FlowWrite(Half, 10);
        Writer.FlowClose();
        assertEquals(2 * Half.length, new File(Folder.getRoot(), "raw_1.txt").length());
        assertEquals(10, new File(Folder.getRoot(), "raw_2.txt").length());
    }

    @Test
    public void TimeSegmentationOpensTheNextSegmentPastTheLimit() throws Exception {
        String Name = new File(Folder.getRoot(), "dec.log").getPath();
        FlowFileWriter Writer = new FlowFileWriter(Name, 0, 1);
        Writer.FlowWrite("first line");
        // The pause is longer than the limit of 1, yet the second line still goes to dec_1; the
        // third line is the one that opens dec_2.
        Thread.sleep(2300);
        Writer.FlowWrite("second line");
        Writer.FlowWrite("third line");
        Writer.FlowClose();
        assertEquals("first line\r\nsecond line\r\n", new String(Files.readAllBytes(new File(Folder.getRoot(), "dec_1.log").toPath())));
        assertEquals("third line\r\n", new String(Files.readAllBytes(new File(Folder.getRoot(), "dec_2.log").toPath())));
    }
}
