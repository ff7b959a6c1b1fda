package VelnoDex;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class EthernetReadTest extends FrameTest {

    @Test
    public void TcpClientReadsTheLinesOfALoopbackServer() throws Exception {
        OpenWindow();
        try (final ServerSocket Server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            OnEdt(new Runnable() {
                public void run() {
                    Frame.jTextField_IPAddress.setText("127.0.0.1");
                    Frame.jTextField_IPPort.setText(Integer.toString(Server.getLocalPort()));
                    Frame.jComboBox_EthConnType.setSelectedIndex(LogInfo.TCP_CLIENT);
                    Frame.jComboBox_FlowType.setSelectedIndex(LogInfo.ETHERNET_FLOW);
                    VelnoDexFrame.jComboBox_Protocol.setSelectedItem("HEHDT");
                    VelnoDexFrame.jComboBox_SelectView.setSelectedIndex(1);
                    Frame.jToggleButton_Connect.doClick();
                }
            });
            try (Socket Peer = Server.accept()) {
                OutputStream Out = Peer.getOutputStream();
                Out.write((Nmea("HEHDT,45.50,T") + "\r\n" + Nmea("HEHDT,46.00,T") + "\r\n").getBytes());
                Out.flush();
                WaitFor("two frames", () -> Frame.Manager.DecodedFrameNb == 2);
            }
        }
        WaitForStop();
        String Shown = DisplayText();
        assertTrue(Shown, Shown.contains(Nmea("HEHDT,45.50,T") + "\r\n" + Nmea("HEHDT,46.00,T")));
    }
}
