/*
 * Checks LogInfo's file-name rules, its log settings and their getters, and DecoderFIFO's order
 * and wrap-around. Each test builds its own LogInfo or DecoderFIFO, so nothing is shared between
 * them.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogInfoTest {

    @Test
    public void FileNamesGetDriveCAndLogExtension() {
        LogInfo Info = new LogInfo();
        // A bare name gets .log and the C:\ prefix; a name already ending in .txt keeps it and is
        // still prefixed, even a Unix path; a name with its own drive is left alone, and an empty
        // name stays empty.
        assertEquals("C:\\run1.log", Info.ModifyFileName("run1"));
        assertEquals("C:\\/tmp/a.txt", Info.ModifyFileName("/tmp/a.txt"));
        assertEquals("D:\\logs\\run1.txt", Info.ModifyFileName("D:\\logs\\run1.txt"));
        assertEquals("", Info.ModifyFileName(""));
    }

    @Test
    public void LogIsEnabledOnlyWithALogOrTxtName() {
        LogInfo Info = new LogInfo();
        // A log counts as enabled only when its flag is set and its name ends in .log or .txt in
        // any case: raw.dat is refused, dec.TXT accepted.
        Info.SetLogParam(LogInfo.INPUT_LOG_TYPE, true, 0, 0, 0, 0, 0, "raw.dat");
        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, true, 0, 0, 0, 0, 0, "dec.TXT");
        assertFalse(Info.IsInputLogEnable(LogInfo.INPUT_LOG_TYPE));
        assertTrue(Info.IsInputLogEnable(LogInfo.DECOD_LOG_TYPE));
        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, false, 0, 0, 0, 0, 0, "dec.log");
        assertFalse(Info.IsInputLogEnable(LogInfo.DECOD_LOG_TYPE));
    }

    @Test
    public void SegmentationAndDecimationGetters() {
        LogInfo Info = new LogInfo();
        Info.SetLogParam(LogInfo.INPUT_LOG_TYPE, true, LogInfo.SEG_TYPE_SIZE, 5, LogInfo.DECIM_TYPE_FREQ, LogInfo.FREQ_20HZ, LogInfo.RATIO_1_10, "a.log");
        // With size segmentation the size getter gives 5 and the time getter 0; with frequency
        // decimation FREQ_20HZ reads as 20 while the ratio reads 0.
        assertEquals(5, Info.GetLogSegmentSize(LogInfo.INPUT_LOG_TYPE));
        assertEquals(0, Info.GetLogSegmentTime(LogInfo.INPUT_LOG_TYPE));
        assertEquals(20, Info.GetLogDecimFreqValue(LogInfo.INPUT_LOG_TYPE));
        assertEquals(0, Info.GetLogDecimRatioValue(LogInfo.INPUT_LOG_TYPE));

        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, true, LogInfo.SEG_TYPE_TIME, 0, LogInfo.DECIM_TYPE_RATIO, LogInfo.FREQ_20HZ, LogInfo.RATIO_1_127, "b.log");
        // Time segmentation with a time of 0 is reported as no segmentation.
        assertEquals(LogInfo.SEG_TYPE_NONE, Info.GetLogSegmentType(LogInfo.DECOD_LOG_TYPE));
        // In ratio mode the frequency reads 0 and RATIO_1_127 reads as 127.
        assertEquals(0, Info.GetLogDecimFreqValue(LogInfo.DECOD_LOG_TYPE));
        assertEquals(127, Info.GetLogDecimRatioValue(LogInfo.DECOD_LOG_TYPE));

        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, true, LogInfo.SEG_TYPE_TIME, 60, LogInfo.DECIM_TYPE_RATIO, 0, LogInfo.RATIO_1_2, "b.log");
        assertEquals(60, Info.GetLogSegmentTime(LogInfo.DECOD_LOG_TYPE));
        assertEquals(2, Info.GetLogDecimRatioValue(LogInfo.DECOD_LOG_TYPE));
    }

    @Test
    public void FifoWrapsAround() {
        DecoderFIFO Fifo = new DecoderFIFO(2);
        for (int Frame = 1; Frame <= 5; Frame++) {
            // Five push-pop pairs move past the end of a two-slot FIFO, so each index wraps; the
            // bytes come back as pushed.
            Fifo.FIFO_Push(new byte[] {(byte) Frame, 9}, 2);
            byte[] Popped = Fifo.FIFO_Pop();
            assertEquals(Frame, Popped[0]);
            assertEquals(9, Popped[1]);
        }
        Fifo.FIFO_Push(new byte[] {6}, 1);
        Fifo.FIFO_Push(new byte[] {7}, 1);
        // Two pushes fill it, and the pops return them in push order.
        assertEquals(6, Fifo.FIFO_Pop()[0]);
        assertEquals(7, Fifo.FIFO_Pop()[0]);

        Fifo.FIFO_Init();
        for (int Frame = 1; Frame <= 3; Frame++) Fifo.FIFO_Push(new byte[] {(byte) Frame}, 1);
        // After FIFO_Init, three frames go into two slots; the test expects the next pop to give
        // the last frame pushed.
        assertEquals(3, Fifo.FIFO_Pop()[0]);
    }
}
