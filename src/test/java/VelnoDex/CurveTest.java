/*
 * Drives the real window with a loopback TCP server feeding HEHDT sentences and checks the chart
 * FlowReadManager keeps in Current_Chart. Reflection reads the chart's private series array and Y
 * axis, so the field names series and valueScaleRange must match the chart class. After the first
 * frame the test switches the Y unit to radians and presses Start, then checks the plotted points,
 * the auto-scale state, and that a second connection builds a new chart.
 */
package VelnoDex;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.xy.XYSeries;
import org.junit.Test;

public class CurveTest extends FrameTest {

    /** The series the chart plots. */
    static XYSeries PlottedSeries() throws Exception {
        Field Series = FlowReadManager.Current_Chart.getClass().getDeclaredField("series");
        Series.setAccessible(true);
        // Only the first series is read.
        return ((XYSeries[]) Series.get(FlowReadManager.Current_Chart))[0];
    }

    /** The Automatic scale box and the chart's Y axis agree. */
    static void AssertAutomaticScaleAgrees() throws Exception {
        Field Range = FlowReadManager.Current_Chart.getClass().getDeclaredField("valueScaleRange");
        Range.setAccessible(true);
        // The axis's auto-range flag must equal the Automatic scale box.
        assertEquals(VelnoDexFrame.jCheckBox_Automatic_Scale.isSelected(), ((NumberAxis) Range.get(FlowReadManager.Current_Chart)).isAutoRange());
    }

    @Test
    public void PlotsHeadingsInTheUnitChosen() throws Exception {
        OpenWindow();
        try (ServerSocket Server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectTcpClient(Server);
            try (Socket Peer = Server.accept()) {
                OutputStream Out = Peer.getOutputStream();
                Out.write((Nmea("HEHDT,10.00,T") + "\r\n").getBytes());
                WaitFor("the first frame plotted", () -> (FlowReadManager.Current_Chart != null) && !VelnoDexFrame.FrameReady);
                OnEdt(() -> {
                    VelnoDexFrame.jComboBox_Y_units.setSelectedItem("rad");
                    // After Start the points are numbered afresh: the test expects 90 and 180
                    // degrees at x 1 and 2, as PI/2 and PI, with the 10 degree frame not in the
                    // series.
                    VelnoDexFrame.jToggleButton_Start.doClick();
                });
                Out.write((Nmea("HEHDT,90.00,T") + "\r\n" + Nmea("HEHDT,180.00,T") + "\r\n").getBytes());
                WaitFor("two points", () -> PlottedSeries().getItemCount() == 2);
                // The check runs right after the click, so the box must change the axis at once.
                OnEdt(() -> VelnoDexFrame.jCheckBox_Automatic_Scale.doClick());
                AssertAutomaticScaleAgrees();
            }
        }
        // Closing the peer ends the flow, and the window goes back to its stopped state.
        WaitForStop();
        XYSeries Plotted = PlottedSeries();
        assertEquals("HEADING", VelnoDexFrame.jComboBox_Curve_Param.getSelectedItem());
        assertEquals(Math.PI / 2, Plotted.getY(0).doubleValue(), 1e-6);
        assertEquals(Math.PI, Plotted.getY(1).doubleValue(), 1e-6);
        assertEquals(1.0, Plotted.getX(0).doubleValue(), 0);
        assertEquals(2.0, Plotted.getX(1).doubleValue(), 0);

        // The next connection makes a new chart
        final Object FirstChart = FlowReadManager.Current_Chart;
        try (ServerSocket Server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectTcpClient(Server);
            try (Socket Peer = Server.accept()) {
                Peer.getOutputStream().write((Nmea("HEHDT,20.00,T") + "\r\n").getBytes());
                WaitFor("the new chart", () -> (FlowReadManager.Current_Chart != FirstChart) && !VelnoDexFrame.FrameReady);
                // The box was toggled above, so the new chart's axis must start in that toggled
                // state.
                AssertAutomaticScaleAgrees();
            }
        }
        WaitForStop();
    }
}
