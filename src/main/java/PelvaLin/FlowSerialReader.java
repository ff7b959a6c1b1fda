/*
 * Opens a serial port named in LogInfo through the gnu.io library, maps the stored index settings
 * to line parameters, and exposes the port's input as the buffered stream fields polled by the
 * inherited FlowRead. A failure at any step returns DISCONNECTED, and TryDisconnect closes and
 * releases the port.
 */
package PelvaLin;

import VelnoDex.LogInfo;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class FlowSerialReader extends FlowReader
	{
	public FlowSerialReader(LogInfo _LogInfo)
		{
		super.FlowReader(_LogInfo);
		}
		
	public int TryConnect()
		{
		String Nom_Port = Info.GetSerialPort();
		int Baudrate,Databits,Stopbits,Parity;

		try
			{
			portId = CommPortIdentifier.getPortIdentifier(Nom_Port);
			}
		catch (NoSuchPortException ex)
			{
			return DISCONNECTED;
			}

		try
			{
			// The port is opened under the owner name "Logger", waiting at most 3 ms for it to
			// become free before PortInUseException.
			port = (SerialPort) portId.open("Logger",3);
			}
		catch (PortInUseException ex)
			{
			return DISCONNECTED;
			}
			
		try
			{
			// Mode 0 is FLOWCONTROL_NONE.
			port.setFlowControlMode(0);

			// **** BaudRate ****
			switch (Info.GetBaudrate())
				{
				case 0:
					Baudrate = 600;
					break;
				case 1:
					Baudrate = 1200;
					break;
				case 2:
					Baudrate = 2400;
					break;
				case 3:
					Baudrate = 4800;
					break;
				case 4:
					Baudrate = 9600;
					break;
				case 5:
					Baudrate = 19200;
					break;
				case 6:
					Baudrate = 38400;
					break;
				case 7:
					Baudrate = 57600;
					break;
				case 8:
					Baudrate = 115200;
					break;
				case 9:
					Baudrate = 230400;
					break;
				case 10:
					Baudrate = 460800;
					break;
				case 11:
					Baudrate = 921600;
					break;
				default:
					Baudrate = 9600;
					break;

				}

			// **** Number of Bits ****
			switch (Info.GetDataBits())
				{
				case 0:
					Databits = SerialPort.DATABITS_7;
					break;
				case 1:
					Databits = SerialPort.DATABITS_8;
					break;
				default:
					Databits = SerialPort.DATABITS_8;
					break;
				}

			// **** Stop Bits ****
			switch (Info.GetStopBits())
				{
				case 2:
					Stopbits = SerialPort.STOPBITS_1;
					break;
				case 3:
					Stopbits = SerialPort.STOPBITS_2;
					break;
				default:
					Stopbits = SerialPort.STOPBITS_1;
					break;
				}

			// **** Parity ****
			switch (Info.GetParity())
				{
				case 0:
					Parity = SerialPort.PARITY_NONE;
					break;
				case 1:
					Parity = SerialPort.PARITY_EVEN;
					break;
				case 2:
					Parity = SerialPort.PARITY_ODD;
					break;
				default:
					Parity = SerialPort.PARITY_NONE;
					break;
				}

			port.setSerialPortParams(Baudrate,Databits,Stopbits,Parity);
			}
		catch (UnsupportedCommOperationException ex)
			{
			// The port stays open in the field after this failure and is closed only by
			// TryDisconnect through FlowClose.
			return DISCONNECTED;
			}

		try
			{
			_InputStream = port.getInputStream();
			_BufferedInputStream = new BufferedInputStream(_InputStream);
			_DataInputStream = new DataInputStream(_BufferedInputStream);
			}
		catch (IOException e)
			{
			return DISCONNECTED;
			}

		// Enables the library's data-available events for this port.
		port.notifyOnDataAvailable(true);
		return CONNECTED;
		}

	public int TryDisconnect()
		{

		if (port != null)
			port.close();
		port = null;
		return DISCONNECTED;
		}

	private CommPortIdentifier portId = null;
	private SerialPort port = null;

	}
