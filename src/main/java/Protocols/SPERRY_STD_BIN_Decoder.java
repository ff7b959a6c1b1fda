/*
 * Decodes binary navigation telegrams whose header carries a version byte of 2, 3, 4 or 5, and
 * turns each one into tab-separated text lines and, when curve plotting is on, into numbered
 * values handed to the Encoder. The constructor registers one three-byte start sequence per
 * version. InterpretFrame then passes the received bytes through a DecoderFIFO and hands the
 * popped telegram to ProcessDetectedTelegram. That method reads the header, checks the additive
 * checksum, then tests three 32-bit masks bit by bit, reading one fixed-size block per set bit at
 * a running offset named shift. The private F_Process helpers append to the same inherited
 * InterpretedFrame string and return the advanced offset, so blocks must be handled in exactly the
 * order they lie in the telegram.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Decoder for the SPERRY_STD_BIN telegram family. A decoded telegram becomes one header text line
 * plus one line per data block whose mask bit is set. Each line starts with a group number (0
 * header, 1 nav, 2 extended nav, 3 external) and, for data lines, the bit number, which lets a
 * reader match the line to the legend that GetFileHeading returns.
 */
public class SPERRY_STD_BIN_Decoder extends Decoder
{
	/**
	 * Width in bytes of the checksum at the end of every telegram; ProcessDetectedTelegram writes
	 * the same width as the literal 4 when it locates and skips the checksum.
	 */
	public static final int CHK_LEN = 4;
	/**
	 * Group numbers written as the first field of each output line. They match the 0, 1, 2 and 3
	 * printed in the GetFileHeading legend and the InterpretIntegerAsInt(0..3) calls at the start
	 * of each line.
	 */
	public static final int HDR_DATA_ID = 0;
	public static final int NAV_DATA_ID = 1;
	public static final int EXTENDED_NAV_DATA_ID = 2;
	public static final int EXT_DATA_ID = 3;
	
	/**
	 * Single-bit masks, DW_BITn equal to 1 shifted left n times, tested against the long bit masks
	 * read from the header. For n up to 30 the int constant is positive, so widening it to long
	 * leaves the same single bit set.
	 */
	public static final int DW_BIT00 = 0x00000001;
	public static final int DW_BIT01 = 0x00000002;
	public static final int DW_BIT02 = 0x00000004;
	public static final int DW_BIT03 = 0x00000008;
	public static final int DW_BIT04 = 0x00000010;
	public static final int DW_BIT05 = 0x00000020;
	public static final int DW_BIT06 = 0x00000040;
	public static final int DW_BIT07 = 0x00000080;
	public static final int DW_BIT08 = 0x00000100;
	public static final int DW_BIT09 = 0x00000200;
	public static final int DW_BIT10 = 0x00000400;
	public static final int DW_BIT11 = 0x00000800;
	public static final int DW_BIT12 = 0x00001000;
	public static final int DW_BIT13 = 0x00002000;
	public static final int DW_BIT14 = 0x00004000;
	public static final int DW_BIT15 = 0x00008000;
	public static final int DW_BIT16 = 0x00010000;
	public static final int DW_BIT17 = 0x00020000;
	public static final int DW_BIT18 = 0x00040000;
	public static final int DW_BIT19 = 0x00080000;
	public static final int DW_BIT20 = 0x00100000;
	public static final int DW_BIT21 = 0x00200000;
	public static final int DW_BIT22 = 0x00400000;
	public static final int DW_BIT23 = 0x00800000;
	public static final int DW_BIT24 = 0x01000000;
	public static final int DW_BIT25 = 0x02000000;
	public static final int DW_BIT26 = 0x04000000;
	public static final int DW_BIT27 = 0x08000000;
	public static final int DW_BIT28 = 0x10000000;
	public static final int DW_BIT29 = 0x20000000;
	public static final int DW_BIT30 = 0x40000000;
	/**
	 * As an int this constant is Integer.MIN_VALUE. When it is widened for an AND with a long mask
	 * it sign-extends to 0xFFFFFFFF80000000, so it does not isolate a single bit of a long value.
	 */
	public static final int DW_BIT31 = 0x80000000;
	
	
	
	/**
	 * Buffer that every received chunk passes through in InterpretFrame, sized by the value given
	 * in the constructor.
	 */
	DecoderFIFO FIFO;
	
	/**
	 * Destination of plotted values. Each setValue call takes a numeric channel ID, the value
	 * (number or string) and a third integer argument. It is used only when
	 * GetCurvePlotImplementation() is true.
	 */
	private Encoder Encod;
	
	/**
	 * Stores the Encoder, switches curve plotting on, creates the FIFO and registers the four
	 * start sequences. All of these must be in place before any frame is interpreted.
	 */
	public SPERRY_STD_BIN_Decoder(Encoder Encod)
	{
		
		this.Encod=Encod;
		// Turns on plotting, so every GetCurvePlotImplementation() test in ProcessDetectedTelegram
		// passes unless something else turns it off later.
		SetCurvePlotImplementation(true);
		
		// The received bytes go through this buffer in InterpretFrame before they are parsed.
		FIFO =new DecoderFIFO(6500);// Taille Max d'une trame en octets
	
		// Every start sequence is three bytes long. Its third byte equals the version number that
		// ProcessDetectedTelegram reads at offset 2, so the detected sequence and the parsed
		// layout agree.
		int Start_Blk_Length=3;
		byte[] Start_Blk_V2=new byte[Start_Blk_Length];
		Start_Blk_V2[0]=(byte)(0x49);
		Start_Blk_V2[1]=(byte)(0x58);
		Start_Blk_V2[2]=(byte)(0x02);
		// Registers the version 2 start sequence. The fifth argument differs per version (11, 15,
		// 17, 17). These are the same values as the byte offset at which ProcessDetectedTelegram
		// reads TelegramSize for that version.
		DecodeInit(0, 0, Start_Blk_V2, Start_Blk_Length, 11, 1, 1);
		
		byte[] Start_Blk_V3=new byte[Start_Blk_Length];
		Start_Blk_V3[0]=(byte)(0x53);
		Start_Blk_V3[1]=(byte)(0x50);
		Start_Blk_V3[2]=(byte)(0x03);
		DecodeInit(0, 0, Start_Blk_V3, Start_Blk_Length, 15, 1, 1);
		
		byte[] Start_Blk_V4=new byte[Start_Blk_Length];
		Start_Blk_V4[0]=(byte)(0x49);
		Start_Blk_V4[1]=(byte)(0x58);
		Start_Blk_V4[2]=(byte)(0x04);
		// Version 4 and version 5 share the same fifth argument, 17, just as they share one header
		// layout in ProcessDetectedTelegram.
		DecodeInit(0, 0, Start_Blk_V4, Start_Blk_Length, 17, 1, 1);
		
		byte[] Start_Blk_V5=new byte[Start_Blk_Length];
		Start_Blk_V5[0]=(byte)(0x49);
		Start_Blk_V5[1]=(byte)(0x58);
		Start_Blk_V5[2]=(byte)(0x05);
		// Only the third byte separates this sequence from the version 4 one, so a telegram is
		// matched to version 5 only by that byte.
		DecodeInit(0, 0, Start_Blk_V5, Start_Blk_Length, 17, 1, 1);
	}
	
	@Override
	public String GetFileHeading() 
	{	
		// The tab chosen here is both stored as the shared separator and used inside the legend,
		// so the legend columns and the decoded columns use the same delimiter.
		String sep="\t";
		// Sets the separator on the shared Info object. The USBL and LBL helpers read it back with
		// Info.GetSeparator() after appending raw characters.
		Info.SetSeparator(sep);
		// The v2 row has no ExtendedNavBitMask column, matching the Version>=3 test that skips
		// BitMask2 in the decoded header line. The v3, v4 and v5 rows are identical.
		return "\r\nSPERRY_STD_BIN decoder\r\n" +
				"v2 Header line"+sep+":"+sep+0+sep+"Header1"+sep+"Header2"+sep+"Version"+sep+"NavBitMask"+sep+
				"ExternalBitMask"+sep+"TelegramSize"+sep+"Time(s)"+sep+"Counter"+"\r\n"+
				"v3 Header line"+sep+":"+sep+0+sep+"Header1"+sep+"Header2"+sep+"Version"+sep+"NavBitMask"+sep+
				"ExtendedNavBitMask"+sep+"ExternalBitMask"+sep+"TelegramSize"+sep+"Time(s)"+sep+"Counter"+"\r\n"+
				"v4 Header line"+sep+":"+sep+0+sep+"Header1"+sep+"Header2"+sep+"Version"+sep+"NavBitMask"+sep+
				"ExtendedNavBitMask"+sep+"ExternalBitMask"+sep+"TelegramSize"+sep+"Time(s)"+sep+"Counter"+"\r\n"+
				"v5 Header line"+sep+":"+sep+0+sep+"Header1"+sep+"Header2"+sep+"Version"+sep+"NavBitMask"+sep+
				"ExtendedNavBitMask"+sep+"ExternalBitMask"+sep+"TelegramSize"+sep+"Time(s)"+sep+"Counter"+"\r\n"+
				"Nav Data lines"+sep+":"+sep+1+sep+"Bit Nb"+sep+"and fields by reception order"+"\r\n"+
				"Extended Nav Data lines"+sep+":"+sep+2+sep+"Bit Nb"+sep+"and fields by reception order"+"\r\n"+
				"External Data lines"+sep+":"+sep+3+sep+"Bit Nb"+sep+"and fields by reception order";
	}

	@Override
	public int InterpretFrame(byte[] Detected_Frame, int Lenght) 
	{
		byte[] PopTelegramList=new byte[1024];
		// The push must come before the pop so that the bytes just received are available to be
		// returned.
		FIFO.FIFO_Push(Bytes_Frame, Lenght);
		PopTelegramList=FIFO.FIFO_Pop();
		// The same Lenght is passed on, but the parser bounds its work with the TelegramSize field
		// read from the telegram itself.
		ProcessDetectedTelegram(PopTelegramList, Lenght);
		
		return 0;
	}
	
	/**
	 * Parses one telegram that starts at index 0. It returns 0 on success or on an unrecognised
	 * version, and -1 on checksum mismatch. Fields are read at BlocStart+offset, and the running
	 * offset shift walks through the optional blocks in a fixed order: the nav mask bits 0 to 30,
	 * the extended nav mask bits 0 to 4, then the external mask bits 0 to 27. A block's offset is
	 * therefore the sum of the sizes of every earlier block whose bit is set.
	 */
	public int ProcessDetectedTelegram (byte[] Detected_Frame, int Length)
	{
		// Every field is read relative to this base. It stays 0, so header offsets are absolute
		// positions in the array.
		int BlocStart=0;
		// Running offset of the next unread byte after the header. Each branch below sets it to
		// the header length, and each block adds its own size.
		int shift=0;
		int Version=0;
		int TelegramSize=0;
		int NavDataSize=0;
		double Time=0;
		double Counter=0;
		// BitMask1 selects nav blocks (group 1), BitMask2 extended nav blocks (group 2) and
		// BitMask3 external blocks (group 3). They are held as long so that unsigned 32-bit values
		// stay non-negative.
		long BitMask1;
		long BitMask2;
		long BitMask3;
		
		
		// Byte 2 of the telegram is the version. It selects one of three header layouts below.
		Version=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+2, 1);
		
		// Version 2 layout: nav mask at 3, external mask at 7, size at 11, time at 13, counter at
		// 17, data from 21. It has no extended nav mask.
		if (Version == 2)
        {
			TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+11, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+3, 1);
            // Zero here skips every extended nav block, because none of the BitMask2 bit tests can
            // then pass.
            BitMask2 = 0;
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+7, 1);
            // The raw unsigned 32-bit time is scaled by 0.0001 to give seconds; for example a raw
            // value of 123456 gives 12.3456 s.
            Time     = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+13, 1));
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17, 1);
            // The header is 21 bytes (3 prefix bytes, two 4-byte masks, 2-byte size, 4-byte time,
            // 4-byte counter), so the first data block starts here.
            shift=21;
        }
		else if (Version == 3)
		{
            TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+15, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+3, 1);
            BitMask2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+7, 1);
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+11, 1);
            Time     = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17, 1));
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+21, 1);
            // A 25-byte header: the v2 header plus the 4-byte extended nav mask.
            shift=25;
		}
		else if ((Version == 4)|(Version == 5))
		{
			NavDataSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+15, 1);
            TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+3, 1);
            BitMask2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+7, 1);
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+11, 1);
            Time     = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+19, 1));
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+23, 1);
            // A 27-byte header: the v3 header plus the 2-byte field at 15.
            shift=27;
		}
		else
		{
			// Any other version is dropped silently. InterpretedFrame is left untouched and
			// nothing is added to the output list.
			return 0;
		}
		
		// Checksum: unsigned byte sum of the telegram, excluding the checksum itself
        int ChkCal = 0;
        long ChkRead = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+((int) TelegramSize) - 4, 1);    // Checksum is located at 4 latest bytes
        // Sums every byte before the trailing four. For TelegramSize 40, bytes 0 to 35 are summed
        // and bytes 36 to 39 are read as the expected value. An int holds the worst case: 65535
        // bytes of 0xFF sum to about 16.7 million.
        for (int i=0; i < (((int) TelegramSize) - 4); i++)
        {
            // Masking with 0xff makes each byte count as 0 to 255 instead of a signed -128 to 127.
            ChkCal = ChkCal + (Detected_Frame[BlocStart+i] & 0xff);
        }

        // The int sum is widened to long for the comparison with the unsigned 32-bit checksum read
        // from the telegram.
        if (ChkCal == ChkRead)
        {
        	// Resetting InterpretedFrame here starts a fresh text block for this telegram.
        	// Everything below appends to it, including the private helpers.
        	InterpretedFrame="\n";
        }
        else
        {
        	// On mismatch the error text replaces the output and the method returns before
        	// InterpretedFrame_AddToList, so nothing is added to the list and FrameReady is not
        	// set for this telegram.
        	InterpretedFrame=InterpretString("Checksum error");
        	return -1;
        }
		
		// The header line begins with group 0, then the two start bytes and the version, in the
		// column order of the GetFileHeading legend.
		InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(0);
		// Start bytes are passed as signed Java bytes. The registered start bytes are all below
		// 0x80, so they print as their plain values.
		InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Detected_Frame[0]);
		InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Detected_Frame[1]);
		InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Version);
		InterpretedFrame=InterpretedFrame+InterpretDouble(BitMask1);
		// The extended nav mask column exists only for version 3 and later, matching the legend
		// rows.
		if(Version>=3)
			InterpretedFrame=InterpretedFrame+InterpretDouble(BitMask2);
		InterpretedFrame=InterpretedFrame+InterpretDouble(BitMask3);
		InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(TelegramSize);
		InterpretedFrame=InterpretedFrame+InterpretDouble(Time,8);
		InterpretedFrame=InterpretedFrame+InterpretDouble(Counter,0);
		
		InterpretedFrame=InterpretedFrame+"\n";
		
		// Header values are sent to the Encoder under fixed channel IDs. TelegramSize goes to 711
		// even though it is appended to the text after the masks.
		if(GetCurvePlotImplementation())
		{
			Encod.setValue(708, Detected_Frame[0], 1000);
			Encod.setValue(709, Detected_Frame[1], 1000);
			Encod.setValue(710, Version, 1000);
			Encod.setValue(712, BitMask1, 1000);
			if(Version>=3)
				Encod.setValue(713, BitMask2, 1000);
			Encod.setValue(714, BitMask3, 1000);
			Encod.setValue(711, TelegramSize, 1000);
			Encod.setValue(101, Time, 31);
			Encod.setValue(701, Counter, 1000);
		}
		
		// Nav bit 0: heading, roll and pitch as three 4-byte floats. In a v4 telegram with
		// BitMask1 = 0x5, this block is read at offsets 27 to 38, shift becomes 39, and the bit 2
		// block is then read at 39 to 54.
		if ((BitMask1 & DW_BIT00)==DW_BIT00)
		{
			float Heading = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float Roll = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float Pitch = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            // Every block must advance shift by exactly the bytes it occupies, or every later
            // block is read from the wrong place.
            shift = shift + 4 + 4 + 4;
            
            // Each data line opens with its group number and bit number so it can be matched to
            // the legend rows.
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(0);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Heading,103);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Roll,104);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Pitch,105);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(103, Heading, 1);
            	Encod.setValue(104, Roll, 1);
            	Encod.setValue(105, Pitch, 1);
            }
            
		}
		// Nav bit 1: standard deviations of heading, roll and pitch, 12 bytes. It is read only
		// after the bit 0 block, so its offset depends on whether bit 0 was set.
		if((BitMask1 & DW_BIT01)==DW_BIT01)
        {
            float HeadingStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float RollStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float PitchStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretFloat(HeadingStd,107);
            InterpretedFrame=InterpretedFrame+InterpretFloat(RollStd,108);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PitchStd,109);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(107, HeadingStd, 1);
            	Encod.setValue(108, RollStd, 1);
            	Encod.setValue(109, PitchStd, 1);
            }
		}
		
		// Nav bit 2: four floats, 16 bytes, read as HeaveNla, Heave, Surge and Sway in that order.
		// On the text line and in the Encoder, Heave comes out as 148, before HeaveNla at 149.
		if ((BitMask1 & DW_BIT02)==DW_BIT02)
        {
            float HeaveNla = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float Heave = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float Surge = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            float Sway = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 12, 1);
            shift = shift + 4 + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretFloat(HeaveNla,149);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Heave,148);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Surge,150);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Sway,151);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(149, HeaveNla, 11);
            	Encod.setValue(148, Heave, 11);
            	Encod.setValue(150, Surge, 11);
            	Encod.setValue(151, Sway, 11);
            }

		}
		
		// Nav bit 3: an unsigned 32-bit time scaled by 0.0001 to seconds, then one float, 8 bytes
		// in all.
		if ((BitMask1 & DW_BIT03)==DW_BIT03)
        {
            double SmartHeaveTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            float SmartHeave = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            shift = shift + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretDouble(SmartHeaveTime,342);
            InterpretedFrame=InterpretedFrame+InterpretFloat(SmartHeave,117);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(342, SmartHeaveTime, 31);
            	Encod.setValue(117, SmartHeave, 11);
            }
		}
		
		// Nav bit 4: three rate floats, 12 bytes.
		if ((BitMask1 & DW_BIT04)==DW_BIT04)
        {
            float HeadingRate = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float RollRate = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float PitchRate = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(4);
            InterpretedFrame=InterpretedFrame+InterpretFloat(HeadingRate,110);
            InterpretedFrame=InterpretedFrame+InterpretFloat(RollRate,111);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PitchRate,112);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(110, HeadingRate, 51);
            	Encod.setValue(111, RollRate, 51);
            	Encod.setValue(112, PitchRate, 51);
            }
		}
		
		// Nav bit 5: three floats, 12 bytes. The text uses 312 to 314 as the second Interpret
		// argument, and the Encoder receives the values on channels 409 to 411.
		if ((BitMask1 & DW_BIT05)==DW_BIT05)
        {
            float XV1Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float XV2Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float XV3Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(5);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1Rot,312);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2Rot,313);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3Rot,314);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(409, XV1Rot, 51);
            	Encod.setValue(410, XV2Rot, 51);
            	Encod.setValue(411, XV3Rot, 51);
            }
		}
		
		// Nav bit 6: three floats, 12 bytes. The text uses 309 to 311 as the second Interpret
		// argument, and the plot channels are 338 to 340.
		if ((BitMask1 & DW_BIT06)==DW_BIT06)
        {
            float XV1Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float XV2Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float XV3Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(6);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1Acc,309);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2Acc,310);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3Acc,311);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(338, XV1Acc, 43);
            	Encod.setValue(339, XV2Acc, 43);
            	Encod.setValue(340, XV3Acc, 43);
            }
		}
		
		// Nav bit 7: latitude and longitude as 8-byte doubles, a 1-byte altitude reference and a
		// 4-byte altitude, 21 bytes. Because of the single byte, every later block starts at an
		// odd offset if the block before this one started at an even one.
		if ((BitMask1 & DW_BIT07)==DW_BIT07)
        {
            double Latitude = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift, 1);
            double Longitude = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 8, 1);
            int AltitudeRef = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 16, 1);
            // The altitude starts right after the one-byte reference at +16, so it is read at +17
            // with no padding.
            float Altitude = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 17, 1);
            shift = shift + 8 + 8 + 1 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(7);
            InterpretedFrame=InterpretedFrame+InterpretDouble(Latitude,124);
            InterpretedFrame=InterpretedFrame+InterpretDouble(Longitude,125);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(AltitudeRef);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Altitude,126);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(124, Latitude, 1);
            	Encod.setValue(125, Longitude, 1);
            	Encod.setValue(341, AltitudeRef, 1000);
            	Encod.setValue(126, Altitude, 11);
            }
		}
		
		// Nav bit 8: four floats, 16 bytes. The covariance is third in the telegram but goes to
		// channel 132, after the altitude deviation at 131.
		if ((BitMask1 & DW_BIT08)==DW_BIT08)
		 {
		    float LatitudeStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
		    float LongitudeStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
		    float CovLatLongStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
		    float AltitudeStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 12, 1);
		    shift = shift + 4 + 4 + 4 + 4;
		    
		    InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(8);
            InterpretedFrame=InterpretedFrame+InterpretFloat(LatitudeStd,129);
            InterpretedFrame=InterpretedFrame+InterpretFloat(LongitudeStd,130);
            InterpretedFrame=InterpretedFrame+InterpretFloat(CovLatLongStd,132);
            InterpretedFrame=InterpretedFrame+InterpretFloat(AltitudeStd,131);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(129, LatitudeStd, 11);
            	Encod.setValue(130, LongitudeStd, 11);
            	Encod.setValue(132, CovLatLongStd, 301);
            	Encod.setValue(131, AltitudeStd, 11);
            }
		}
		
		// Nav bit 9: north, east and vertical speeds, 12 bytes.
		if ((BitMask1 & DW_BIT09)==DW_BIT09)
        {
            float NorthSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float EastSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float VerticalSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(9);
            InterpretedFrame=InterpretedFrame+InterpretFloat(NorthSpeed,136);
            InterpretedFrame=InterpretedFrame+InterpretFloat(EastSpeed,137);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VerticalSpeed,138);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(136, NorthSpeed, 21);
            	Encod.setValue(137, EastSpeed, 21);
            	Encod.setValue(138, VerticalSpeed, 21);
            }
		}
		
		// Nav bit 10: deviations of the three speeds, 12 bytes.
		if ((BitMask1 & DW_BIT10)==DW_BIT10)
        {
            float NorthSpeedStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float EastSpeedStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float VerticalSpeedStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
           shift = shift + 4 + 4 + 4;
           
           InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
           InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(10);
           InterpretedFrame=InterpretedFrame+InterpretFloat(NorthSpeedStd,141);
           InterpretedFrame=InterpretedFrame+InterpretFloat(EastSpeedStd,142);
           InterpretedFrame=InterpretedFrame+InterpretFloat(VerticalSpeedStd,143);
           InterpretedFrame=InterpretedFrame+"\n";
           
           if(GetCurvePlotImplementation())
            {
            	Encod.setValue(141, NorthSpeedStd, 21);
            	Encod.setValue(142, EastSpeedStd, 21);
            	Encod.setValue(143, VerticalSpeedStd, 21);
            }
		}
		
		// Nav bit 11: two floats, 8 bytes.
		if ((BitMask1 & DW_BIT11)==DW_BIT11)
        {
			float NorthCurrentSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float EastCurrentSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			shift = shift + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(11);
            InterpretedFrame=InterpretedFrame+InterpretFloat(NorthCurrentSpeed,250);
            InterpretedFrame=InterpretedFrame+InterpretFloat(EastCurrentSpeed,251);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(250, NorthCurrentSpeed, 21);
            	Encod.setValue(251, EastCurrentSpeed, 21);
            }
        }
		
		// Nav bit 12: deviations of the two bit 11 values, 8 bytes.
		if ((BitMask1 & DW_BIT12)==DW_BIT12)
        {
            float NorthCurrentSpeedStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float EastCurrentSpeedStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            shift = shift + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(12);
            InterpretedFrame=InterpretedFrame+InterpretFloat(NorthCurrentSpeedStd,252);
            InterpretedFrame=InterpretedFrame+InterpretFloat(EastCurrentSpeedStd,253);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(252, NorthCurrentSpeedStd, 21);
            	Encod.setValue(253, EastCurrentSpeedStd, 21);
            }
        }		
		
		// Nav bit 13: a 4-byte date made of day (1 byte), month (1 byte) and year (2 bytes,
		// unsigned).
		if ((BitMask1 & DW_BIT13)==DW_BIT13)
        {
			int Day = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
			int Month = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 1, 1);
			int Year = Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 2, 1);
			shift = shift + 1 + 1 + 2;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(13);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Day);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Month);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Year);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(155, Day, 1000);
            	Encod.setValue(156, Month, 1000);
            	Encod.setValue(157, Year, 1000);
            }
        }
		
		// Nav bit 14: two 32-bit status words, 8 bytes, printed in hex.
		if ((BitMask1 & DW_BIT14)==DW_BIT14)
        {
			long SorStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
			long SorStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
			shift = shift + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(14);
            // Casting the unsigned long to int keeps the low 32 bits, so a status of 0xFFFFFFFF is
            // passed as -1 and still shows as all bits set in hex.
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)SorStatus1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)SorStatus2);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	// Integer.toHexString prints the int as unsigned hex without leading zeros. For
            	// example a status of 0x00000A10 becomes the string a10.
            	Encod.setValue(603, Integer.toHexString((int)SorStatus1), 1000);
            	Encod.setValue(604, Integer.toHexString((int)SorStatus2), 1000);
            }
		}
		
		// Nav bit 15: status words. Every version that reaches this point is 2 to 5, so the
		// Version>=2 tests below always take the 16-byte, four-word path.
		if ((BitMask1 & DW_BIT15)==DW_BIT15)
        {
			long AlgStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
	        long AlgStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
	        long AlgStatus3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 8, 1);
	        // The fourth word is read only when the version test passes. Otherwise it stays 0 and
	        // the block would count as 12 bytes.
	        long AlgStatus4 = (Version >= 2) ?
	                Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 12, 1) : 0;
	        shift = shift + ((Version >= 2) ? (16) : (12));
	        
	        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(15);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus4);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(606, Integer.toHexString((int)AlgStatus1), 1000);
            	Encod.setValue(607, Integer.toHexString((int)AlgStatus2), 1000);
            	Encod.setValue(608, Integer.toHexString((int)AlgStatus3), 1000);
            	Encod.setValue(609, Integer.toHexString((int)AlgStatus4), 1000);
            }
		}
		
		// Bit 18 is tested before bits 16, 17, 19 and 20 because its block lies in the telegram
		// right after the bit 15 block. Moving this test would shift every later offset.
		if ((BitMask1 & DW_BIT18)==DW_BIT18)
        {
		        long AlgStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
		        shift = shift +  4;
		        
		        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
	            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(18);
	            InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus1);
	            InterpretedFrame=InterpretedFrame+"\n";
	            
	            if(GetCurvePlotImplementation())
	            {
	            	// The single bit 18 word goes to channel 606, the same channel used for the
	            	// first bit 15 word.
	            	Encod.setValue(606, Integer.toHexString((int)AlgStatus1), 1000);
	            }
        }
		
		// Bits 16 and 19 share one 12-byte block of three status words. If either bit is set the
		// block is read once, and setting both still consumes only 12 bytes.
		if (((BitMask1 & DW_BIT16)==DW_BIT16)||((BitMask1 & DW_BIT19)==DW_BIT19))
        {
			long SysStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
		    long SysStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
		    long SysStatus3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 8, 1);
		    shift = shift +  4 + 4 + 4;
		    
		    InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
		    // When both bits are set, both bit numbers are written, so this line then has one more
		    // column than usual.
		    if ((BitMask1 & DW_BIT16)==DW_BIT16) InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(16);
		    if ((BitMask1 & DW_BIT19)==DW_BIT19) InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(19);
	        InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)SysStatus1);
	        InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)SysStatus2);
	        InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)SysStatus3);
	        InterpretedFrame=InterpretedFrame+"\n";
	        
	        if(GetCurvePlotImplementation())
            {
            	Encod.setValue(600, Integer.toHexString((int)SysStatus1), 1000);
            	Encod.setValue(601, Integer.toHexString((int)SysStatus2), 1000);
            	Encod.setValue(602, Integer.toHexString((int)SysStatus3), 1000);
            }
		}
		
		// Bits 17 and 20 share one 4-byte status word, read once if either bit is set. When both
		// are set, both bit numbers are written.
		if (((BitMask1 & DW_BIT17)==DW_BIT17)||((BitMask1 & DW_BIT20)==DW_BIT20))
        {
		        long UserStatus = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
		        shift = shift +  4;
		        
		        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
		        if ((BitMask1 & DW_BIT17)==DW_BIT17) InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(17);
		        if ((BitMask1 & DW_BIT20)==DW_BIT20) InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(20);
		        InterpretedFrame=InterpretedFrame+InterpretIntegerAsHex((int)UserStatus);
		        InterpretedFrame=InterpretedFrame+"\n";
		        
		        if(GetCurvePlotImplementation())
	            {
	            	Encod.setValue(610, Integer.toHexString((int)UserStatus), 1000);
	            }
        }
		
		// Nav bit 21: three speed floats, 12 bytes.
		if ((BitMask1 & DW_BIT21)==DW_BIT21)
        {
			float HeaveSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float SurgeSpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float SwaySpeed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(21);
            InterpretedFrame=InterpretedFrame+InterpretFloat(HeaveSpeed,152);
            InterpretedFrame=InterpretedFrame+InterpretFloat(SurgeSpeed,153);
            InterpretedFrame=InterpretedFrame+InterpretFloat(SwaySpeed,154);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(152, HeaveSpeed, 21);
            	Encod.setValue(153, SurgeSpeed, 21);
            	Encod.setValue(154, SwaySpeed, 21);
            }
		}
		
		// Nav bit 22: three speed floats, 12 bytes.
		if ((BitMask1 & DW_BIT22)==DW_BIT22)
        {
			float XV1_Speed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2_Speed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3_Speed = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(22);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1_Speed,133);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2_Speed,134);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3_Speed,135);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(133, XV1_Speed, 21);
            	Encod.setValue(134, XV2_Speed, 21);
            	Encod.setValue(135, XV3_Speed, 21);
            }
		}
		
		// Nav bit 23: three acceleration floats, 12 bytes. The text uses 3 as the second Interpret
		// argument, and the plot channels are 118 to 120.
		if ((BitMask1 & DW_BIT23)==DW_BIT23)
        {
			float NorthAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float EastAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float VertAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(23);
            InterpretedFrame=InterpretedFrame+InterpretFloat(NorthAcc,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(EastAcc,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VertAcc,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(118, NorthAcc, 43);
            	Encod.setValue(119, EastAcc, 43);
            	Encod.setValue(120, VertAcc, 43);
            }
		}
		
		// Nav bit 24: course then Norme, 8 bytes. They go to channels 147 and 146 in that order.
		if ((BitMask1 & DW_BIT24)==DW_BIT24)
        {
			float Course = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
            float Norme = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            shift = shift + 4 + 4 ;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(24);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Course,147);
            InterpretedFrame=InterpretedFrame+InterpretFloat(Norme,146);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(147, Course,1);
            	Encod.setValue(146, Norme, 21);
            }
		}
		
		// Nav bit 25: three floats, 12 bytes.
		if ((BitMask1 & DW_BIT25)==DW_BIT25)
        {
			float fFog = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
	        float fAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
	        float fAna = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            shift = shift + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(25);
            InterpretedFrame=InterpretedFrame+InterpretFloat(fFog,299);
            InterpretedFrame=InterpretedFrame+InterpretFloat(fAcc,300);
            InterpretedFrame=InterpretedFrame+InterpretFloat(fAna,301);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(299, fFog, 202);
            	Encod.setValue(300, fAcc, 202);
            	Encod.setValue(301, fAna, 202);
            }
		}
		
		// Nav bit 26: four quaternion floats, 16 bytes, read at shift, shift+4, shift+8 and
		// shift+12.
		if ((BitMask1 & DW_BIT26)==DW_BIT26)
        {
			float[] AttQuat = new float[4];
			for (int i = 0; i < 4; i++)
				AttQuat[i] = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4*i, 1);
			shift += 16;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(26);
            // The second Interpret argument runs from 327 to 330, the same numbers as the plot
            // channels set below.
            for (int i=0; i<4; i++) {InterpretedFrame=InterpretedFrame+InterpretFloat(AttQuat[i],327+i);}
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(327, AttQuat[0], 1000);
            	Encod.setValue(328, AttQuat[1], 1000);
            	Encod.setValue(329, AttQuat[2], 1000);
            	Encod.setValue(330, AttQuat[3], 1000);
            }
		}
		
		// Nav bit 27: only three floats (12 bytes) are read into the four-slot array. The fourth
		// slot stays 0.0 and is neither written to the text nor plotted.
		if ((BitMask1 & DW_BIT27)==DW_BIT27)
        {
			float[] AttQuatStd = new float[4];
            for (int i = 0; i < 3; i++)
            	AttQuatStd[i] = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4*i, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(27);
            for (int i=0; i<3; i++) {InterpretedFrame=InterpretedFrame+InterpretFloat(AttQuatStd[i],331+i);}
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(331, AttQuatStd[0], 1000);
            	Encod.setValue(332, AttQuatStd[1], 1000);
            	Encod.setValue(333, AttQuatStd[2], 1000);
            }
		}
		// Nav bit 28: three acceleration floats, 12 bytes, written to text and plot channels 309
		// to 311.
		if ((BitMask1 & DW_BIT28)==DW_BIT28)
        {
			float XV1Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3Acc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(28);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1Acc,309);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2Acc,310);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3Acc,311);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(309, XV1Acc, 43);
            	Encod.setValue(310, XV2Acc, 43);
            	Encod.setValue(311, XV3Acc, 43);
            }
		}
		
		// Nav bit 29: deviations of three accelerations, 12 bytes.
		if ((BitMask1 & DW_BIT29)==DW_BIT29)
        {
			float XV1AccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2AccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3AccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(29);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1AccStd,315);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2AccStd,316);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3AccStd,317);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(315, XV1AccStd, 43);
            	Encod.setValue(316, XV2AccStd, 43);
            	Encod.setValue(317, XV3AccStd, 43);
            }
		}
		
		// Nav bit 30: deviations of three rotation values, 12 bytes. Nav bits 31 and above are not
		// tested, so the extended nav blocks start directly after this one.
		if ((BitMask1 & DW_BIT30)==DW_BIT30)
        {
			float XV1RotStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2RotStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3RotStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(30);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1RotStd,318);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2RotStd,319);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3RotStd,320);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(318, XV1RotStd, 51);
            	Encod.setValue(319, XV2RotStd, 51);
            	Encod.setValue(320, XV3RotStd, 51);
            }
		}
		// Extended nav bit 0, lines with group 2. For version 2 BitMask2 is 0, so this test and
		// the next four never pass and shift goes straight to the external blocks.
		if ((BitMask2 & DW_BIT00)==DW_BIT00)
        {
			float XV1RotAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2RotAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3RotAcc = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(0);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1RotAcc,321);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2RotAcc,322);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3RotAcc,323);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(321, XV1RotAcc, 44);
            	Encod.setValue(322, XV2RotAcc, 44);
            	Encod.setValue(323, XV3RotAcc, 44);
            }
		}
		
		// Extended nav bit 1: three deviation floats, 12 bytes.
		if ((BitMask2 & DW_BIT01)==DW_BIT01)
        {
			float XV1RotAccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2RotAccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3RotAccStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(1);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1RotAccStd,324);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2RotAccStd,325);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3RotAccStd,326);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(324, XV1RotAccStd, 44);
            	Encod.setValue(325, XV2RotAccStd, 44);
            	Encod.setValue(326, XV3RotAccStd, 44);
            }
		}
		
		// Extended nav bit 2: three floats, 12 bytes. The text uses 312 to 314 as the second
		// Interpret argument and plots on the same channels, unlike nav bit 5, which plots on 409
		// to 411.
		if ((BitMask2 & DW_BIT02)==DW_BIT02)
        {
			float XV1Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float XV2Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float XV3Rot = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV1Rot,312);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV2Rot,313);
            InterpretedFrame=InterpretedFrame+InterpretFloat(XV3Rot,314);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(312, XV1Rot, 51);
            	Encod.setValue(313, XV2Rot, 51);
            	Encod.setValue(314, XV3Rot, 51);
            }
		}
		
		// Extended nav bit 3: three angle floats, 12 bytes.
		if ((BitMask2 & DW_BIT03)==DW_BIT03)
        {
			float PointingAngle_Heading = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float PointingAngle_Roll = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float PointingAngle_Pitch = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Heading,417);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Roll,418);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Pitch,419);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(417, PointingAngle_Heading, 1);
            	Encod.setValue(418, PointingAngle_Roll, 1);
            	Encod.setValue(419, PointingAngle_Pitch, 1);
            }
		}
		
		// Extended nav bit 4: deviations of the bit 3 angles, 12 bytes. This is the last extended
		// nav bit tested.
		if ((BitMask2 & DW_BIT04)==DW_BIT04)
        {
			float PointingAngle_Heading_SD = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift, 1);
			float PointingAngle_Roll_SD = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float PointingAngle_Pitch_SD = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			shift = shift + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(2);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(4);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Heading_SD,420);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Roll_SD,421);
            InterpretedFrame=InterpretedFrame+InterpretFloat(PointingAngle_Pitch_SD,422);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(420, PointingAngle_Heading_SD, 1);
            	Encod.setValue(421, PointingAngle_Roll_SD, 1);
            	Encod.setValue(422, PointingAngle_Pitch_SD, 1);
            }
		}
		
		// External bit 0, lines with group 3: a 4-byte time scaled to seconds and a 1-byte source,
		// 5 bytes.
		if ((BitMask3 & DW_BIT00)==DW_BIT00)
        {
			double UtcTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
			int UtcSrc = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
			shift = shift + 4 + 1;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(0);
            InterpretedFrame=InterpretedFrame+InterpretDouble(UtcTime,8);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(UtcSrc);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(100, UtcTime, 31);
            }
		}
		
		// External bits 1 to 3 each carry a 46-byte block with the same layout. The DataID passed
		// to the helper picks the plot channels, and the helper returns the new offset, which must
		// be stored back into shift.
		if ((BitMask3 & DW_BIT01)==DW_BIT01)
        {
			shift=F_Process_ExtGpsData(1,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT02)==DW_BIT02)
		{
			shift=F_Process_ExtGpsData(2,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT03)==DW_BIT03)
		{
			shift=F_Process_ExtGpsData(3,Detected_Frame,BlocStart,shift);
		}
		
		// External bits 4 and 5: 13-byte blocks with the same layout, handled by one helper.
		if ((BitMask3 & DW_BIT04)==DW_BIT04)
		{
			shift=F_Process_ExtLemData(4,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT05)==DW_BIT05)
		{
			shift=F_Process_ExtLemData(5,Detected_Frame,BlocStart,shift);
		}
		
		// External bits 6 to 8: 49-byte blocks with the same layout.
		if ((BitMask3 & DW_BIT06)==DW_BIT06)
		{
			shift=F_Process_ExtUsblData(6,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT07)==DW_BIT07)
		{
			shift=F_Process_ExtUsblData(7,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT08)==DW_BIT08)
		{
			shift=F_Process_ExtUsblData(8,Detected_Frame,BlocStart,shift);
		}
		
		// External bit 9: time, value and deviation, 12 bytes.
		if ((BitMask3 & DW_BIT09)==DW_BIT09)
        {
			 double DepthTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
	         float Depth = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
	         float DepthStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
	         shift = shift + 4 + 4 + 4;
	         
	         InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
	         InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(9);
	         InterpretedFrame=InterpretedFrame+InterpretDouble(DepthTime,8);
	         InterpretedFrame=InterpretedFrame+InterpretFloat(Depth,3);
	         InterpretedFrame=InterpretedFrame+InterpretFloat(DepthStd,3);
	         InterpretedFrame=InterpretedFrame+"\n";
	         
	         if(GetCurvePlotImplementation())
	         {
	        	 Encod.setValue(244, DepthTime, 31);
	        	 Encod.setValue(246,Depth, 11);
	        	 Encod.setValue(247,DepthStd,11);
	         } 
        }
		
		// External bit 10 uses the 37-byte layout that bit 21 also uses; the DataID selects the
		// channel set.
		if ((BitMask3 & DW_BIT10)==DW_BIT10)
		{
			shift=F_Process_ExtDvlBT(10,Detected_Frame,BlocStart,shift);
		}
		
		// External bit 11 uses the 33-byte layout that bit 22 also uses.
		if ((BitMask3 & DW_BIT11)==DW_BIT11)
		{
			shift=F_Process_ExtDvlWT(11,Detected_Frame,BlocStart,shift);
		}
		
		// External bit 12: time and one float, 8 bytes. Only the float is plotted.
		if ((BitMask3 & DW_BIT12)==DW_BIT12)
        {	
			double UTCTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            float CTDSndVel = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            shift = shift + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(12);
            InterpretedFrame=InterpretedFrame+InterpretDouble(UTCTime,8);
            InterpretedFrame=InterpretedFrame+InterpretFloat(CTDSndVel,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
	            Encod.setValue(206, CTDSndVel, 21);
            }
        }
		
		// External bit 13: time and an unsigned 32-bit value, 8 bytes.
		if ((BitMask3 & DW_BIT13)==DW_BIT13)
        {	
			double DmiTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            // The unsigned value is converted to float. Above 2^24 (16777216) not every integer is
            // representable, so large values are rounded.
            float DmiV = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
            shift = shift + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(13);
            InterpretedFrame=InterpretedFrame+InterpretDouble(DmiTime,8);
            InterpretedFrame=InterpretedFrame+InterpretFloat(DmiV,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(256, DmiTime, 31);
            	Encod.setValue(257,DmiV,21);
            }
        }
		
		// External bits 14 to 17: 41-byte blocks with the same layout, handled by one helper with
		// DataID 14 to 17.
		if ((BitMask3 & DW_BIT14)==DW_BIT14)
		{
			shift=F_Process_ExtLblData(14,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT15)==DW_BIT15)
		{
			shift=F_Process_ExtLblData(15,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT16)==DW_BIT16)
		{
			shift=F_Process_ExtLblData(16,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT17)==DW_BIT17)
		{
			shift=F_Process_ExtLblData(17,Detected_Frame,BlocStart,shift);
		}
		
		// External bits 18 to 20: 9-byte blocks with the same layout. The version is passed along,
		// though the helper's reads do not depend on it.
		if ((BitMask3 & DW_BIT18)==DW_BIT18)
		{
			shift=F_Process_EventsMarker(18,Version,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT19)==DW_BIT19)
		{
			shift=F_Process_EventsMarker(19,Version,Detected_Frame,BlocStart,shift);
		}
		
		if ((BitMask3 & DW_BIT20)==DW_BIT20)
		{
			shift=F_Process_EventsMarker(20,Version,Detected_Frame,BlocStart,shift);
		}
		
		// Bit 21 reuses the bit 10 layout; its DataID sends the values to a second set of
		// channels.
		if ((BitMask3 & DW_BIT21)==DW_BIT21)
		{
			shift=F_Process_ExtDvlBT(21,Detected_Frame,BlocStart,shift);
		}
		
		// Bit 22 reuses the bit 11 layout, with its own set of channels.
		if ((BitMask3 & DW_BIT22)==DW_BIT22)
		{
			shift=F_Process_ExtDvlWT(22,Detected_Frame,BlocStart,shift);
		}
		
		// External bit 23: a 4-byte time at +0, then six floats at +4 to +27. The text line is
		// written, but the plot block below sends nothing.
		if ((BitMask3 & DW_BIT23)==DW_BIT23)
		{
			double IMUTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
			float FOGX = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
			float FOGY = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
			float FOGZ = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 12, 1);
			float ACCX = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 16, 1);
			float ACCY = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 20, 1);
			float ACCZ = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 24, 1);
			shift = shift + 8 + 4 + 4 + 4 + 4 + 4 + 4;
			
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
			InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(23);
			InterpretedFrame=InterpretedFrame+InterpretDouble(IMUTime,8);
			InterpretedFrame=InterpretedFrame+InterpretFloat(FOGX,6);
			InterpretedFrame=InterpretedFrame+InterpretFloat(FOGY,6);
			InterpretedFrame=InterpretedFrame+InterpretFloat(FOGZ,6);
			InterpretedFrame=InterpretedFrame+InterpretFloat(ACCX,6);
			InterpretedFrame=InterpretedFrame+InterpretFloat(ACCY,6);
			InterpretedFrame=InterpretedFrame+InterpretFloat(ACCZ,6);
			InterpretedFrame=InterpretedFrame+"\n";
			
			if(GetCurvePlotImplementation())
			{
			} 
		}
		
		// External bit 24: time and three angle floats, 16 bytes.
		if ((BitMask3 & DW_BIT24)==DW_BIT24)
        {	
			double TurretDataTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            float TurretHeading = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 4, 1);
            float TurretRoll = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 8, 1);
            float TurretPitch = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 12, 1);
            shift = shift + 4 + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(24);
            InterpretedFrame=InterpretedFrame+InterpretDouble(TurretDataTime,8);
            InterpretedFrame=InterpretedFrame+InterpretFloat(TurretHeading,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(TurretRoll,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(TurretPitch,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(423, TurretDataTime, 31);
            	Encod.setValue(424,TurretHeading,1);
            	Encod.setValue(425,TurretRoll,1);
            	Encod.setValue(426,TurretPitch,1);
            } 
        }
		
		// External bit 25: time (4), id (1), then three floats at +5, +9 and +13, 17 bytes.
		if ((BitMask3 & DW_BIT25)==DW_BIT25)
        {	
			double VTG1DataTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            int VTG1ID = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
            float VTG1TrueCourse = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 5, 1);
            float VTG1MagneticCourse = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 9, 1);
            float VTG1SpeedOverGround = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 13, 1);
            shift = shift + 4 + 1 + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(25);
            InterpretedFrame=InterpretedFrame+InterpretDouble(VTG1DataTime,8);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(VTG1ID);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG1TrueCourse,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG1MagneticCourse,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG1SpeedOverGround,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(470, VTG1DataTime, 31);
            	Encod.setValue(471,VTG1ID, 1000);
            	Encod.setValue(472,VTG1TrueCourse,1);
            	Encod.setValue(473,VTG1MagneticCourse,1);
            	Encod.setValue(474,VTG1SpeedOverGround,21);
            } 
        }
		
		// External bit 26 has the same 17-byte layout as bit 25 and writes its plot values to the
		// same channels 470 and 472 to 474. The id is not plotted.
		if ((BitMask3 & DW_BIT26)==DW_BIT26)
        {	
			double VTG2DataTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            int VTG2ID = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
            float VTG2TrueCourse = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 5, 1);
            float VTG2MagneticCourse = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 9, 1);
            float VTG2SpeedOverGround = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 13, 1);
            shift = shift + 4 + 1 + 4 + 4 + 4;
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(26);
            InterpretedFrame=InterpretedFrame+InterpretDouble(VTG2DataTime,8);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(VTG2ID);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG2TrueCourse,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG2MagneticCourse,3);
            InterpretedFrame=InterpretedFrame+InterpretFloat(VTG2SpeedOverGround,3);
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(470, VTG2DataTime, 31);
            	Encod.setValue(472,VTG2TrueCourse,1);
            	Encod.setValue(473,VTG2MagneticCourse,1);
            	Encod.setValue(474,VTG2SpeedOverGround,21);
            } 
        }
		
		// External bit 27: time, a 4-byte unsigned id, then text of at most 32 bytes starting at
		// +8. This is the last block tested, and shift is not advanced after it.
		if ((BitMask3 & DW_BIT27)==DW_BIT27)
        {	
			double LogbookDataTime = (0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1));
            double LogbookID = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
            String LogbookMessage = "";
            // The text stops at the first zero byte or after 32 bytes, whichever comes first. Each
            // byte is cast directly to a char.
            for (int i = 0; i < 32; i++)
            {
                if (Detected_Frame[BlocStart+shift + 8 + i] == 0) break;
                LogbookMessage = LogbookMessage + (char) Detected_Frame[BlocStart+shift + 8  + i];
            }
            
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
            InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(27);
            InterpretedFrame=InterpretedFrame+InterpretDouble(LogbookDataTime,8);
            InterpretedFrame=InterpretedFrame+InterpretDouble(LogbookID);
            // The message is appended raw, with no Interpret call and no separator, so it is the
            // last field of its line.
            InterpretedFrame=InterpretedFrame+LogbookMessage;
            InterpretedFrame=InterpretedFrame+"\n";
            
            if(GetCurvePlotImplementation())
            {
            	Encod.setValue(480, LogbookDataTime, 31);
            	Encod.setValue(481, LogbookID, 1000);
            	Encod.setValue(482,LogbookMessage,1000);
            } 
        }
		
		// Publishes the assembled text for this telegram. This step is reached only after a
		// passing checksum and a known version.
		InterpretedFrame_AddToList(InterpretedFrame);
		// Sets the static ready flag on VelnoDexFrame. Any code that reads that flag sees it for
		// this decoder's output as well.
		VelnoDexFrame.FrameReady=true;
		
		return 0;
	}
	
	/**
	 * Reads one 46-byte block at shift: time (4), id (1), quality (1), latitude and longitude (8
	 * each), then six floats for altitude, three deviations and covariance, and GeoidalSep. It
	 * appends a group 3 line tagged with DataID and returns shift+46. DataID 1, 2 or 3 chooses one
	 * of three channel sets. Any other value writes the text but plots nothing.
	 */
	private int F_Process_ExtGpsData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		double GpsTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int GpsId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        int Quality = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 5, 1);
        double Lat = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 6, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 14, 1);
        float Altitude = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 22, 1);
        float LatStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 26, 1);
        float LongStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 30, 1);
        float AltiStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 34, 1);
        float CovLatLong = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 38, 1);
        float GeoidalSep = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 42, 1);
        // 4+1+1+8+8+6*4 = 46. The last float is read at +42 to +45, so the returned offset points
        // just past it.
        shift = shift + 4 + 1 + 1 + 8 + 8 + 4 + 4 + 4 + 4 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(GpsTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(GpsId);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(Quality);
        InterpretedFrame=InterpretedFrame+InterpretDouble(Lat,8);
        InterpretedFrame=InterpretedFrame+InterpretDouble(Long,8);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Altitude,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(LatStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(LongStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(AltiStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(CovLatLong,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(GeoidalSep,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        if(GetCurvePlotImplementation())
        {
        	// The three channel sets have the same shape. For example Lat goes to 162, 173 or 184
        	// for DataID 1, 2 or 3.
        	switch(DataID)
        	{
        		case 1:
        			Encod.setValue(405, GpsId, 1000);
        			Encod.setValue(160, GpsTime, 31);
        			Encod.setValue(165, Quality, 1000);
        			Encod.setValue(162, Lat, 1);
        			Encod.setValue(163, Long, 1);
        			Encod.setValue(164, Altitude, 11);
        			Encod.setValue(166, LatStd, 11);
        			Encod.setValue(167, LongStd, 11);
        			Encod.setValue(168, AltiStd, 11);
        			Encod.setValue(169, CovLatLong, 301);
        			Encod.setValue(170, GeoidalSep, 11);
        			break;
        			
        		case 2:
        			Encod.setValue(406, GpsId, 1000);
        			Encod.setValue(171, GpsTime, 31);
        			Encod.setValue(176, Quality, 1000);
        			Encod.setValue(173, Lat, 1);
        			Encod.setValue(174, Long, 1);
        			Encod.setValue(175, Altitude, 11);
        			Encod.setValue(177, LatStd, 11);
        			Encod.setValue(178, LongStd, 11);
        			Encod.setValue(179, AltiStd, 11);
        			Encod.setValue(180, CovLatLong, 301);
        			Encod.setValue(181, GeoidalSep, 11);
        			break;
        			
        		case 3:
        			Encod.setValue(407, GpsId, 1000);
        			Encod.setValue(182, GpsTime, 31);
        			Encod.setValue(187, Quality, 1000);
        			Encod.setValue(184, Lat, 1);
        			Encod.setValue(185, Long, 1);
        			Encod.setValue(186, Altitude, 11);
        			Encod.setValue(188, LatStd, 11);
        			Encod.setValue(189, LongStd, 11);
        			Encod.setValue(190, AltiStd, 11);
        			Encod.setValue(191, CovLatLong, 301);
        			Encod.setValue(192, GeoidalSep, 11);
        			break;
        	}
        }
        
        return shift;
	}
	
	/**
	 * Reads one 13-byte block: time, 1-byte id, a float value and its deviation. It appends a
	 * group 3 line and returns shift+13. DataID 4 and 5 select separate channel sets, and other
	 * values are not plotted.
	 */
	private int F_Process_ExtLemData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		double LemTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int LemId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 5, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 9, 1);
        shift = shift + 4 + 1 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(LemTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(LemId);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vx,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VxStd,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        if(GetCurvePlotImplementation())
        {
        	switch(DataID)
        	{
        		case 4:
        			Encod.setValue(238, LemId, 1000);
        			Encod.setValue(239, LemTime, 31);
        			Encod.setValue(241, Vx, 21);
        			Encod.setValue(242, VxStd, 21);
        			break;
        		case 5:
        			Encod.setValue(343, LemId, 1000);
        			Encod.setValue(344, LemTime, 31);
        			Encod.setValue(346, Vx, 21);
        			Encod.setValue(347, VxStd, 21);
        			break;
        	}
        }
        
        return shift;
	}
	
	/**
	 * Reads one 49-byte block: time (4), id (1), an 8-byte code at +5, latitude and longitude (8
	 * each), altitude and four deviation or covariance floats. It returns shift+49. DataID 6, 7 or
	 * 8 chooses the plot channel set.
	 */
	private int F_Process_ExtUsblData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		char[] TpCode = new char[8];
		double UsblTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int UsblId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        // The code bytes are copied as chars one by one. Since each byte is read by index, the
        // array must hold at least shift+13 bytes.
        for (int i = 0; i < 8; i++)
        {
            TpCode[i] = (char) Detected_Frame[BlocStart+shift + 5 + i];
        }
        double Lat = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 13, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 21, 1);
        float Altitude = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 29, 1);
        float LatStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 33, 1);
        float LongStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 37, 1);
        float CovLatLong = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 41, 1);
        float AltiStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 45, 1);
        // 4+1+8+8+8+5*4 = 49. The last float, AltiStd, is read at +45 to +48.
        shift = shift + 4 + 1 + 8 + 8 + 8 + 4 + 4 + 4 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(UsblTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(UsblId);
        for (int i = 0; i < 8; i++)
        {
        	// Zero characters are skipped, so a code padded with zero bytes prints without them.
        	if (TpCode[i] != 0) InterpretedFrame=InterpretedFrame+TpCode[i];
        }
        // The code characters are appended raw rather than through an Interpret call, so the
        // separator is appended explicitly to close that field.
        InterpretedFrame=InterpretedFrame+Info.GetSeparator();
        InterpretedFrame=InterpretedFrame+InterpretDouble(Lat,8);
        InterpretedFrame=InterpretedFrame+InterpretDouble(Long,8);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Altitude,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(LatStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(LongStd,3);
        // CovLatLong comes before AltiStd in the telegram, and the text line keeps that order.
        InterpretedFrame=InterpretedFrame+InterpretFloat(CovLatLong,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(AltiStd,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        if(GetCurvePlotImplementation())
        {
        	switch(DataID)
        	{
        		case 6:
        			Encod.setValue(193, UsblId, 1000);
        			Encod.setValue(194, UsblId, 1000);
        			Encod.setValue(196, UsblTime, 31);
        			Encod.setValue(198, Lat, 1);
        			Encod.setValue(199, Long, 1);
        			Encod.setValue(200, Altitude, 11);
        			Encod.setValue(201, LatStd, 11);
        			Encod.setValue(202, LongStd, 11);
        			Encod.setValue(203, AltiStd, 11);
        			Encod.setValue(204, CovLatLong, 301);
        			break;
        			
        		case 7:
        			Encod.setValue(349, UsblId, 1000);
        			Encod.setValue(350, UsblId, 1000);
        			Encod.setValue(352, UsblTime, 31);
        			Encod.setValue(354, Lat, 1);
        			Encod.setValue(355, Long, 1);
        			Encod.setValue(356, Altitude, 11);
        			Encod.setValue(357, LatStd, 11);
        			Encod.setValue(358, LongStd, 11);
        			Encod.setValue(359, AltiStd, 11);
        			Encod.setValue(360, CovLatLong, 301);
        			break;
        			
        		case 8:
        			Encod.setValue(362, UsblId, 1000);
        			Encod.setValue(363, UsblId, 1000);
        			Encod.setValue(365, UsblTime, 31);
        			Encod.setValue(367, Lat, 1);
        			Encod.setValue(368, Long, 1);
        			Encod.setValue(369, Altitude, 11);
        			Encod.setValue(370, LatStd, 11);
        			Encod.setValue(371, LongStd, 11);
        			Encod.setValue(372, AltiStd, 11);
        			Encod.setValue(373, CovLatLong, 301);
        			break;
        	}
        }
        
        return shift;
	}
	
	/**
	 * Reads one 41-byte block: time, id, an 8-byte code, latitude and longitude, altitude, a range
	 * and its deviation. It returns shift+41. DataID 14 to 17 choose the plot channel set.
	 */
	private int F_Process_ExtLblData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		char[] TpCode = new char[8];
		double LblTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int LblId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        for (int i = 0; i < 8; i++)
        {
            TpCode[i] = (char) Detected_Frame[BlocStart+shift + 5 + i];
        }
        double Lat = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 13, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift + 21, 1);
        float Altitude = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 29, 1);
        float Range = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 33, 1);
        float RangeStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 37, 1);
        // 4+1+8+8+8+3*4 = 41. The last float is read at +37 to +40.
        shift = shift + 4 + 1 + 8 + 8 + 8 + 4 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(LblTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(LblId);
        for (int i = 0; i < 8; i++)
        {
        	if (TpCode[i] != 0) InterpretedFrame=InterpretedFrame+TpCode[i];
        }
        InterpretedFrame=InterpretedFrame+Info.GetSeparator();
        InterpretedFrame=InterpretedFrame+InterpretDouble(Lat,8);
        InterpretedFrame=InterpretedFrame+InterpretDouble(Long,8);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Altitude,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Range,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(RangeStd,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        // The plotted string is built from all eight chars, zero chars included, whereas the text
        // line above skips them.
        String sTpCode = new String (TpCode);
        if(GetCurvePlotImplementation())
        {
        	switch(DataID)
        	{
        		case 14:
        			Encod.setValue(228, LblId, 1000);
        			Encod.setValue(229, sTpCode, 1000);
        			Encod.setValue(230, LblTime, 31);
        			Encod.setValue(232, Lat, 1);
        			Encod.setValue(233, Long, 1);
        			Encod.setValue(234, Altitude, 11);
        			Encod.setValue(235, Range, 11);
        			Encod.setValue(236, RangeStd, 11);
        			break;
        			
        		case 15:
        			Encod.setValue(375, LblId, 1000);
        			Encod.setValue(376, sTpCode, 1000);
        			Encod.setValue(377, LblTime, 31);
        			Encod.setValue(379, Lat, 1);
        			Encod.setValue(380, Long, 1);
        			Encod.setValue(381, Altitude, 11);
        			Encod.setValue(382, Range, 11);
        			Encod.setValue(383, RangeStd, 11);
        			break;
        			
        		case 16:
        			Encod.setValue(385, LblId, 1000);
        			Encod.setValue(386, sTpCode, 1000);
        			Encod.setValue(387, LblTime, 31);
        			Encod.setValue(389, Lat, 1);
        			Encod.setValue(390, Long, 1);
        			Encod.setValue(391, Altitude, 11);
        			Encod.setValue(392, Range, 11);
        			Encod.setValue(393, RangeStd, 11);
        			break;
        			
        		case 17:
        			Encod.setValue(395, LblId, 1000);
        			Encod.setValue(396, sTpCode, 1000);
        			Encod.setValue(397, LblTime, 31);
        			Encod.setValue(399, Lat, 1);
        			Encod.setValue(400, Long, 1);
        			Encod.setValue(401, Altitude, 11);
        			Encod.setValue(402, Range, 11);
        			Encod.setValue(403, RangeStd, 11);
        			break;
        	}
        } 
        
        return shift;
	}
	
	/**
	 * Reads one 37-byte block: time, id, three velocity floats, a sound velocity, an altitude and
	 * three deviations. It returns shift+37. DataID 10 and 21 select separate channel sets.
	 */
	private int F_Process_ExtDvlBT(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		double DvlTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int DvlId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 5, 1);
        float Vy = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 9, 1);
        float Vz = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 13, 1);
        float SoundVel = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 17, 1);
        float Alti = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 21, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 25, 1);
        float VyStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 29, 1);
        float VzStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 33, 1);
        // 4+1+8*4 = 37. The last float is read at +33 to +36.
        shift = shift + 4 + 1 + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(DvlTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DvlId);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vx,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vy,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vz,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(SoundVel,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Alti,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VxStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VyStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VzStd,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        if(GetCurvePlotImplementation())
        {
        	switch(DataID)
        	{
        		case 10:
        			Encod.setValue(207, DvlId, 1000);
        			Encod.setValue(219, DvlTime, 31);
        			Encod.setValue(221, Vx, 21);
        			Encod.setValue(222, Vy, 21);
        			Encod.setValue(223, Vz, 21);
        			Encod.setValue(209, SoundVel, 21);
        			Encod.setValue(208, Alti, 11);
        			Encod.setValue(224, VxStd, 21);
        			Encod.setValue(225, VyStd, 21);
        			Encod.setValue(226, VzStd, 21);
        			break;
        			
        		case 21:
        			Encod.setValue(408, DvlId, 1000);
        			Encod.setValue(285, DvlTime, 31);
        			Encod.setValue(287, Vx, 21);
        			Encod.setValue(288, Vy, 21);
        			Encod.setValue(289, Vz, 21);
        			Encod.setValue(275, SoundVel, 21);
        			Encod.setValue(274, Alti, 11);
        			Encod.setValue(290, VxStd, 21);
        			Encod.setValue(291, VyStd, 21);
        			Encod.setValue(292, VzStd, 21);
        			break;
        	}
        }
        
        return shift;
	}
	
	/**
	 * Reads one 33-byte block with the same fields as the bottom-track block minus the altitude
	 * float, so every deviation sits 4 bytes earlier. It returns shift+33. DataID 11 and 22 select
	 * the channel sets.
	 */
	private int F_Process_ExtDvlWT(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
	{
		double DvlTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int DvlId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 5, 1);
        float Vy = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 9, 1);
        float Vz = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 13, 1);
        float SoundVel = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 17, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 21, 1);
        float VyStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 25, 1);
        float VzStd = Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift + 29, 1);
        // 4+1+7*4 = 33. The last float is read at +29 to +32.
        shift = shift + 4 + 1 + 4 + 4 + 4 + 4 + 4 + 4 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(DvlTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DvlId);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vx,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vy,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(Vz,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(SoundVel,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VxStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VyStd,3);
        InterpretedFrame=InterpretedFrame+InterpretFloat(VzStd,3);
        InterpretedFrame=InterpretedFrame+"\n";
        
        if(GetCurvePlotImplementation())
        {
        	switch(DataID)
        	{
        		case 11:
        			Encod.setValue(207, DvlId, 1000);
        			Encod.setValue(210, DvlTime, 31);
        			Encod.setValue(212, Vx, 21);
        			Encod.setValue(213, Vy, 21);
        			Encod.setValue(214, Vz, 21);
        			Encod.setValue(209, SoundVel, 21);
        			Encod.setValue(215, VxStd, 21);
        			Encod.setValue(216, VyStd, 21);
        			Encod.setValue(217, VzStd, 21);
        			break;
        			
        		case 22:
        			Encod.setValue(408, DvlId, 1000);
        			Encod.setValue(276, DvlTime, 31);
        			Encod.setValue(278, Vx, 21);
        			Encod.setValue(279, Vy, 21);
        			Encod.setValue(280, Vz, 21);
        			Encod.setValue(275, SoundVel, 21);
        			Encod.setValue(281, VxStd, 21);
        			Encod.setValue(282, VyStd, 21);
        			Encod.setValue(283, VzStd, 21);
        			break;
        	}
        }
        
        return shift;
	}
	
	/**
	 * Reads one 9-byte block: time, 1-byte id and an unsigned 32-bit count. It appends a group 3
	 * line and returns shift+9. The Version parameter is not used in any offset.
	 */
	private int F_Process_EventsMarker(int DataID,int Version,byte[] Detected_Frame,int BlocStart,int shift)
	{
		double EventTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift, 1);
        int EventId = Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift + 4, 1);
        long EventCount = Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift + 5, 1);
        shift = shift + 4 + 1 + 4;
        
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(3);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(DataID);
        InterpretedFrame=InterpretedFrame+InterpretDouble(EventTime,8);
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt(EventId);
        // The count is cast to int for display, which keeps its low 32 bits.
        InterpretedFrame=InterpretedFrame+InterpretIntegerAsInt((int)EventCount);
        InterpretedFrame=InterpretedFrame+"\n";
        
        // The same fields are also printed to standard output, prefixed with "Event", each time
        // any event block is decoded.
        System.out.println("Event "+InterpretIntegerAsInt(3)+InterpretIntegerAsInt(DataID)+InterpretDouble(EventTime,8)+InterpretIntegerAsInt(EventId)+InterpretIntegerAsInt((int)EventCount)+"\n");
        
        if(GetCurvePlotImplementation())
        {
        	// DataID 18, 19 and 20 map to consecutive channel triples: 715 to 717, 718 to 720 and
        	// 721 to 723.
        	switch(DataID)
        	{
        		case 18:
        			Encod.setValue(715, EventId, 1000);
        			Encod.setValue(716, EventTime, 31);
        			Encod.setValue(717, EventCount, 1000);
        			break;
        			
        		case 19:
        			Encod.setValue(718, EventId, 1000);
        			Encod.setValue(719, EventTime, 31);
        			Encod.setValue(720, EventCount, 1000);
        			break;
        			
        		case 20:
        			Encod.setValue(721, EventId, 1000);
        			Encod.setValue(722, EventTime, 31);
        			Encod.setValue(723, EventCount, 1000);
        			break;
        	}
        }
        
        return shift;
	}

}
