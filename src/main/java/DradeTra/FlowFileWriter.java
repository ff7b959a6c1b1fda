/*
 * Writes text or byte frames to a log file and rolls over to numbered segment files when the byte
 * count (limit given in megabytes) or the elapsed seconds pass their limits. The constructor
 * probes the disk for a free base name, builds the first segment name from it and opens the stream
 * chain. Each FlowWrite adds to the size counter and then calls CreateNewFile, which closes the
 * stream, moves to the next segment name and reopens it. A Swing timer raises the time counters
 * once a second on the event dispatch thread, while writes run on the caller's thread. Limits of
 * zero turn off both rollover and the segment suffix.
 */
package DradeTra;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import javax.swing.Timer;


public class FlowFileWriter
{
	public FlowFileWriter(String _FileName, int MaxSize, int MaxTime)
	{
		FileName = _FileName;
		// The limits must be set before SetUsableFileName runs, because it reads them to decide
		// whether to probe names with the "_1" suffix.
		SegFileNum = 1;
		InitLogSizeManagement(MaxSize);
		InitLogTimeManagement(MaxTime);
		SetUsableFileName();
		UpdateFileName();
		FlowOpen();
	}

	public String GetFileName()
	{
		return FileName;
	}

	public long GetMaxSize()
	{
		return MaxSize;
	}

	public int GetMaxTime()
	{
		return MaxTime;
	}

	public String GetFileNumExtension()
	{
		if ((GetMaxSize() == 0) && (GetMaxTime() == 0))
		{
			return "" + ((FileNum != 0) ? FileNum : "");
		}
		else
		{
			// UpdateFileName has already advanced SegFileNum, so this gives the next segment's
			// number. For example, FileNum 2 after writing segment 1 gives "2_2".
			return "" + ((FileNum != 0) ? FileNum : "") + "_" + SegFileNum;
		}
	}


	public int FlowOpen()
	{
		try
		{
			// The per-segment counters and the header flag are reset on every open, so each
			// segment starts counting from zero.
			_FileOutputStream = new FileOutputStream(GetCurrentFileName());
			_BufferedOutputStream = new BufferedOutputStream(_FileOutputStream);
			_DataOutputStream = new DataOutputStream(_BufferedOutputStream);
			_DataOutputStream.flush();
			InitCurrentLogSize();
			InitCurrentLogTime();
			setIsHeaderLineWritten(false);
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
			return DISCONNECTED;
		}
		return CONNECTED;
	}

	public int FlowWrite(String Frame)
	{
		if (_DataOutputStream == null) return DISCONNECTED;
		// Frames of three characters or fewer are dropped silently, yet the call still reports
		// CONNECTED.
		if (Frame.equalsIgnoreCase("") || (Frame.length() <= 3)) return CONNECTED;
		try
		{
			_DataOutputStream.write(Frame.getBytes());
			_DataOutputStream.write("\r\n".getBytes());
			_DataOutputStream.flush();
		}
		catch (IOException e)
		{
		}
		// The size counter adds characters, not encoded bytes, and leaves out the CRLF, so the
		// real file can grow larger than the counter shows.
		UpdateLogSize(Frame.length());

		// The limit is checked only after the write, so a segment can go past MaxSize by up to one
		// frame.
		CreateNewFile();

		return CONNECTED;
	}

	public int FlowWrite(byte[] Frame, int Lenght)
	{
		if (_DataOutputStream == null) return DISCONNECTED;
		if (Lenght <= 3) return CONNECTED;
		try
		{
			_DataOutputStream.write(Frame, 0, Lenght);
			_DataOutputStream.flush();
		}
		catch (IOException e)
		{
		}
		UpdateLogSize(Lenght);

		CreateNewFile();

		return CONNECTED;
	}

	public int FlowClose()
	{
		try
		{
			if (_Filechannel != null) _Filechannel.close();
			// Every write has already flushed the buffered layers, so closing only the file stream
			// does not lose queued bytes.
			if (_FileOutputStream != null) _FileOutputStream.close();
			_Filechannel = null;
			_FileOutputStream = null;
		}
		catch (IOException e)
		{
		}
		return DISCONNECTED;
	}

	// Switches to the next segment file once the time or size limit is exceeded
	private void CreateNewFile()
	{
		int NewFileNeeded = 0;
		// The test is strictly greater than, so with MaxTime 60 the rollover happens on the first
		// write after the counter reaches 61.
		if ((GetMaxTime() > 0) && (GetCurrentLogTime() > GetMaxTime()))
		{
			NewFileNeeded = 1;
		}
		if ((GetMaxSize() > 0) && (GetCurrentLogSize() > GetMaxSize()))
		{
			NewFileNeeded = 1;
		}
		if (NewFileNeeded == 1)
		{
			FlowClose();
			UpdateFileName();
			FlowOpen();
		}
	}

	// Finds the first numbered file name that does not exist yet
	private int SetUsableFileName()
	{
		String _UsableFileName = new String(FileName);
		String _UsableFileExtension = new String("");
		String _SegFileExtension = new String("");
		int UsableFileNum = 0;
		final int MaxFileNum = 1000;
		if (FileName.contains(".log"))
		{
			_UsableFileName = FileName.replace(".log", "");
			_UsableFileExtension = ".log";
		}
		else if (FileName.contains(".txt"))
		{
			_UsableFileName = FileName.replace(".txt", "");
			_UsableFileExtension = ".txt";
		}

		if ((GetMaxSize() == 0) && (GetMaxTime() == 0))
		{
			_SegFileExtension = "";
		}
		else
		{
			_SegFileExtension = "_1";
		}

		// With "app.log" and limits set, this checks app_1.log, app1_1.log, app2_1.log and so on.
		// The first missing index becomes FileNum. After 1000 taken names it returns -1 and
		// UsableFileName keeps its previous value.
		for (UsableFileNum = 0; UsableFileNum < MaxFileNum; UsableFileNum++)
		{
			File f = new File(_UsableFileName + ((UsableFileNum != 0) ? UsableFileNum : "") + _SegFileExtension + _UsableFileExtension);
			if (!f.exists())
			{
				break;
			}
		}
		if (UsableFileNum < MaxFileNum)
		{
			// The stored name leaves out the segment suffix, which UpdateFileName inserts later.
			UsableFileName = _UsableFileName + ((UsableFileNum != 0) ? UsableFileNum : "") + _UsableFileExtension;
			FileNum = UsableFileNum;
			return 0;
		}
		return -1;
	}

	private void UpdateFileName()
	{
		if ((GetMaxSize() == 0) && (GetMaxTime() == 0))
		{
			CurrentFileName = UsableFileName;
		}
		else
		{
			// A name with neither extension takes the segment suffix at its end.
			if (UsableFileName.contains(".log"))
			{
				// For example, "app2.log" with SegFileNum 1 becomes "app2_1.log", and SegFileNum
				// then becomes 2.
				CurrentFileName = UsableFileName.replace(".log", "_" + SegFileNum + ".log");
			}
			else if (UsableFileName.contains(".txt"))
			{
				CurrentFileName = UsableFileName.replace(".txt", "_" + SegFileNum + ".txt");
			}
			else
			{
				CurrentFileName = UsableFileName + "_" + SegFileNum;
			}
			SegFileNum++;
		}
	}

	public String GetCurrentFileName()
	{
		return CurrentFileName;
	}

	public int GetCurrentFileNumber()
	{
		return SegFileNum;
	}


	// MaxSize is given in megabytes
	private void InitLogSizeManagement(int MaxSize)
	{
		lCurrentLogSize = 0;
		lTotalLogSize = 0;
		// The cast to long comes before the multiply so that large limits do not overflow int:
		// 3000 MB gives 3,145,728,000 bytes.
		this.MaxSize = (long) MaxSize * 1024 * 1024;
	}

	private void UpdateLogSize(long Lenght)
	{
		lCurrentLogSize += Lenght;
		lTotalLogSize += Lenght;
	}

	private void InitCurrentLogSize()
	{
		lCurrentLogSize = 0;
	}

	public long GetCurrentLogSize()
	{
		return lCurrentLogSize;
	}

	public long GetCurrentLogSizeinMo()
	{
		// Integer division rounds down, so 1.5 MB reports as 1.
		return (lCurrentLogSize / 1024 / 1024);
	}

	public long GetTotalLogSize()
	{
		return lTotalLogSize;
	}

	public long GetTotalLogSizeinMo()
	{
		return (lTotalLogSize / 1024 / 1024);
	}

	// MaxTime is given in seconds, counted by a one-second timer
	private void InitLogTimeManagement(int MaxTime)
	{
		final int _LOG_PERIOD_IN_MSEC = 1000;
		iCurrentLogTime = 0;
		iTotalLogTime = 0;
		this.MaxTime = MaxTime;
		// The timer starts in the constructor and ticks whether or not anything is written, so an
		// idle segment still ages toward MaxTime.
		xTimer = new javax.swing.Timer(_LOG_PERIOD_IN_MSEC, new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				UpdateLogTime(1);
			}
		});
		xTimer.start();
	}

	private void UpdateLogTime(int Time)
	{
		iCurrentLogTime += Time;
		iTotalLogTime += Time;
	}

	private void InitCurrentLogTime()
	{
		iCurrentLogTime = 0;
	}

	public int GetCurrentLogTime()
	{
		return iCurrentLogTime;
	}

	public int GetTotalLogTime()
	{
		return iTotalLogTime;
	}

	/**
	 * FlowOpen clears this flag, so it shows whether the current segment has had its header line
	 * written.
	 */
	public void setIsHeaderLineWritten(boolean done)
	{
		IsHeaderLineWritten = done;
	}

	public boolean getIsHeaderLineWritten()
	{
		return IsHeaderLineWritten;
	}


	String FileName = "";
	String UsableFileName = "";
	String CurrentFileName = "";
	int FileNum = 0;
	int SegFileNum = 1;
	long MaxSize = 0;
	long lCurrentLogSize = 0;
	long lTotalLogSize = 0;
	boolean IsHeaderLineWritten = false;
	Timer xTimer = null;
	int MaxTime = 0;
	int iCurrentLogTime = 0;
	int iTotalLogTime = 0;

	OutputStream _FileOutputStream;
	BufferedOutputStream _BufferedOutputStream;
	DataOutputStream _DataOutputStream;
	FileChannel _Filechannel = null;

	public static final int CONNECTED = 0;
	public static final int DISCONNECTED = 1;

}
