/*
 * Buffers text frames of one selected type into a bounded string and copies it, with a header
 * line, into a Swing text area on demand. Frames are appended only after DisplayStart and only
 * when their type matches the one set by DisplaySetType, which also clears the buffer. Each append
 * trims the buffer to MaxSize characters, and DisplayUpdate pushes the result to the area.
 */
package Display;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class LoggerDisplay
{	
	
	public LoggerDisplay(JTextArea _DisplayArea,int _MaxSize)
	{
		DisplayArea = _DisplayArea;
		MaxSize=_MaxSize;
	}
	public void DisplayInit()
	{
		DisplayText = "";
	}
	public void DisplaySetType(int Type)
	{
		DisplayType = Type;
		DisplayInit();
	}
	public void DisplayStart()
	{
		Enable = true;
	}
	public void DisplayStop()
	{
		Enable = false;
	}

	public void DisplaySetHeadFrame(String Frame)
	{
		// An empty header adds no trailing line; any other header gets a CRLF so it ends the area
		// text as its own line.
		if (Frame.compareToIgnoreCase("") == 0)
			DisplayHead = "";
		else DisplayHead = Frame + "\r\n";
	}

	/**
	* Add a new line to display
	* @param	Frame	String to be added
	*/
	public void DisplayAddFrame(String Frame,int Type)
	{

		if (Enable==false)
			return;
		if (Type != DisplayType)
			return;
		// Frames under 10 characters are dropped. Frames already holding a line break are appended
		// as-is, others get a CRLF, and trimming runs after either branch.
		if (Frame.equalsIgnoreCase("") || Frame.length() < 10)
			return;
		if (Frame.contains("\r\n") || Frame.contains("\n") || Frame.contains("\r\n"))
			DisplayText = DisplayText + Frame;
		else DisplayText = DisplayText + Frame + "\r\n";
			DisplayResizeText();
	}
	
	/**
	 * Add a bytebuffer to the display
	 * @param Frame : bytebuffer to add
	 * @param Lenght : number of bytes to add
	 * @param Type
	 */
	public void DisplayAddFrame(byte [] Frame,int Lenght,int Type)
	{
		if (Enable==false)
			return;
		if (Type != DisplayType)
			return;
		DisplayText = DisplayText +  new String(Frame,0,Lenght);
		DisplayResizeText();
	}

	private void DisplayResizeText()
	{
		int i = 0;
		int CR_found = 0;
		if (DisplayText.length() > MaxSize)
		{
			// Example: with MaxSize 10 and 15 buffered characters, the last 10 are kept; if the
			// first '\r' among them is at index 3, the text then starts at that '\r', so no
			// partial line leads the display.
			DisplayText = DisplayText.substring(DisplayText.length() - MaxSize);

			// On se cale suite a un saut de ligne
			for (i = 0; i < DisplayText.length(); i++)
			{
				if (DisplayText.charAt(i) == '\r')
				{
					CR_found = 1;
					break;
				}
			}
			if (CR_found == 1)
				DisplayText = DisplayText.substring(i);
		}
	}
	public void DisplayUpdate()
	{
		if (Enable == false)
			return;
					
		Header.setToolTipText(DisplayHead);
		try
		{
			//Affichage de la trame recrée
			DisplayArea.setText(DisplayText.substring(0,Math.max(DisplayText.length() - 2,0))  +"\r\n"+ DisplayHead);
		}
		catch (Exception e) {}
		return;		
	
	}
	
	private JLabel Header = new JLabel();
	private JTextArea DisplayArea =  new JTextArea();

	private String DisplayHead = new String("");
	private String DisplayText = new String("");
	private boolean Enable = false;
	private int DisplayType = 0;
	private int MaxSize = 0;
	
	public static final int INPUT_Display_TYPE  = 0;
	public static final int DECOD_Display_TYPE  = 1;



}
