/*
 * Decodes binary navigation telegrams that start with the letters 'I', 'X' and version byte 3,
 * turning each one into text lines and, when curve plotting is on, into values pushed to an
 * Encoder under fixed channel numbers. The constructor registers that 3-byte start block with the
 * base Decoder and builds a DecoderFIFO. InterpretFrame pushes the received bytes through the FIFO
 * and hands the popped telegram to ProcessDetectedTelegram. That method checks the declared size
 * and an additive 32-bit checksum, writes one header line, then tests three bit masks in a fixed
 * order, reading each present block at a running offset and writing one line per block. The
 * private F_Process_ helpers decode external blocks that repeat for several sources: each takes
 * the current offset, appends to the shared InterpretedFrame string inherited from Decoder, and
 * returns the offset advanced by its block size.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.Locale;

/**
 * Relies on state and helpers inherited from Decoder: the InterpretedFrame text being built, the
 * Bytes_Frame receive buffer, the Info separator holder, the curve-plot flag and the Convert_ and
 * Interpret helpers used for every field. Decoding is not reentrant, because all blocks of one
 * telegram append to the single InterpretedFrame field, so two telegrams decoded at once would mix
 * their lines.
 */
public class IXBLUE_STD_BIN_HP_Decoder extends Decoder
{
    /********************************************************************/
    /**                      Library constant                          **/
    /********************************************************************/
	public static final int CHK_LEN=4;
    /********************************************************************/
    /**                     Class constants                            **/
    /********************************************************************/
	public static final int HDR_DATA_ID=0;
	public static final int NAV_DATA_ID=1;
	public static final int EXTENDED_NAV_DATA_ID=2;
	public static final int EXT_DATA_ID=3;
	
	/**
	 * Single-bit masks: DW_BITn equals 1 shifted left by n, so DW_BIT05 is 32. A block is decoded
	 * when its bit is set, tested as (mask & DW_BITn)==DW_BITn, which for a single-bit constant is
	 * the same as testing the bit for non-zero.
	 */
	public static final int DW_BIT00=1;
	public static final int DW_BIT01=2;
	public static final int DW_BIT02=4;
	public static final int DW_BIT03=8;
	public static final int DW_BIT04=16;
	public static final int DW_BIT05=32;
	public static final int DW_BIT06=64;
	public static final int DW_BIT07=128;
	public static final int DW_BIT08=256;
	public static final int DW_BIT09=512;
	public static final int DW_BIT10=1024;
	public static final int DW_BIT11=2048;
	public static final int DW_BIT12=4096;
	public static final int DW_BIT13=8192;
	public static final int DW_BIT14=16384;
	public static final int DW_BIT15=32768;
	public static final int DW_BIT16=65536;
	public static final int DW_BIT17=131072;
	public static final int DW_BIT18=262144;
	public static final int DW_BIT19=524288;
	public static final int DW_BIT20=1048576;
	public static final int DW_BIT21=2097152;
	public static final int DW_BIT22=4194304;
	public static final int DW_BIT23=8388608;
	public static final int DW_BIT24=16777216;
	public static final int DW_BIT25=33554432;
	public static final int DW_BIT26=67108864;
	public static final int DW_BIT27=134217728;
	public static final int DW_BIT28=268435456;
	public static final int DW_BIT29=536870912;
	public static final int DW_BIT30=1073741824;
	/**
	 * 2147483648 does not fit in an int, so the long literal is cast down. The cast keeps the low
	 * 32 bits, leaving only bit 31 set, which as an int is Integer.MIN_VALUE, -2147483648.
	 */
	public static final int DW_BIT31=(int)2147483648L;
	
    /********************************************************************/
    /**                      Class object                              **/
    /********************************************************************/	
         DecoderFIFO FIFO; 
         
         /**
          * Receiver of the decoded values. Every setValue call in the decoder sits behind
          * GetCurvePlotImplementation(), which the constructor switches on, so this reference must
          * be non-null for as long as that flag stays set.
          */
         private Encoder Encod;
	 
    /********************************************************************/
    /**                  Class methods                                 **/
    /********************************************************************/
   public IXBLUE_STD_BIN_HP_Decoder(Encoder Enc)
     {
            // The Encoder is stored before curve plotting is enabled on the next line, so any
            // block decoded later finds a receiver ready whenever the flag is on.
            Encod = Enc;
	    SetCurvePlotImplementation(true);
            // Capacity handed to DecoderFIFO. InterpretFrame pushes into this FIFO and pops from
            // it once per detected frame, so the FIFO must exist before the first frame arrives.
            int FIFO_Size=6500;
            FIFO=new DecoderFIFO(FIFO_Size);
            /***************************************************/		
            /* Launch DecodeInit to reset class attributes     */
            /* send it a static array with the start           */
            /* synchronisation bloc                            */		
            /***************************************************/			
            final int Start_Blk_Length=3;
            
            // Start block for the base decoder: the two ASCII letters that ProcessDetectedTelegram
            // later prints as Header1 and Header2, followed by version byte 3. This is the only
            // version ProcessDetectedTelegram decodes, so a telegram carrying another version byte
            // there produces no output even if it reaches the decoder.
            byte Start_Blk_V3[]={(byte)'I',(byte)'X',(byte)3};

            // Resets the inherited decoding state and registers the 3-byte start block together
            // with its length, as the comment above states. The remaining numeric arguments are
            // passed as fixed values. Start_Blk_Length must match the array size, here 3.
            DecodeInit(0,0,Start_Blk_V3,Start_Blk_Length,15,1,1);
     }
     /**
      * Returns the legend written at the top of an output file. As a side effect it sets the
      * inherited separator to a tab, which InterpretTimeUs and the transponder code columns read
      * back through Info.GetSeparator(). Calling it before decoding therefore decides which
      * separator the decoded lines use.
      */
     @Override
     public String GetFileHeading()
     {
            String sep="\t";
            Info.SetSeparator(sep); 	 
            // Each legend line gives a section ID and its columns. The header columns are listed
            // in the exact order ProcessDetectedTelegram writes them, from the two sync letters to
            // the counter. Data lines are described only by bit number, because their fields
            // differ from one block to the next.
            return "\r\nIXBLUE_STD_BIN_HP decoder\r\nHeader line"+sep+":"+sep+"0"+sep+
                                                                         "Header1"+sep+"Header2"+sep+
                                                                         "Version"+sep+
                                                                         "NavBitMask"+sep+
                                                                         "ExtendedNavBitMask"+sep+
                                                                         "ExternalBitMask"+sep+
                                                                         "TelegramSize"+sep+
                                                                         "Time(s)"+sep+
                                                                         "Counter"+
                                                                         "\r\nNav Data lines"+sep+":"+sep+"1"+sep+
                                                                      "Bit Nb"+sep+"and fields by reception order"+
                                                                      "\r\nExtended Nav Data lines"+sep+":"+sep+"2"+sep+
                                                                      "Bit Nb"+sep+"and fields by reception order"+
                                                                      "\r\nExternal Data lines"+sep+":"+sep+"3"+sep+
                                                                      "Bit Nb"+sep+"and fields by reception order";                                  
     }
     /**
      * Called for each frame found by the base decoder. It pushes Lenght bytes of the inherited
      * Bytes_Frame buffer into the FIFO, pops the next telegram and decodes it. The return value
      * is 0 in every case, so size and checksum failures are visible only through the text in
      * InterpretedFrame.
      */
     @Override
     public int InterpretFrame(byte[] Detected_Frame, int Lenght)
     {
                    byte PopTelegramList[]=new byte[1024];
                    // The push must come before the pop, so that the FIFO already holds the bytes
                    // just received when FIFO_Pop is called on the next line.
                    FIFO.FIFO_Push(Bytes_Frame,Lenght);
                    PopTelegramList=FIFO.FIFO_Pop();
                    
                   // Lenght is forwarded, but ProcessDetectedTelegram takes its bounds from the
                   // popped array's length and from the size field inside the telegram, not from
                   // this argument.
                   ProcessDetectedTelegram(PopTelegramList,Lenght);
                   // A -1 from ProcessDetectedTelegram is not passed on to the caller.
                   return 0;
    
     }
     /**
      * Formats a time in seconds as fixed-point text with six decimals, after passing it through
      * TruncDouble with 6. Locale.ROOT keeps the decimal mark a dot whatever the default locale.
      * The current separator is appended, so this value takes one column; for example 1.5 gives
      * "1.500000" followed by a tab once GetFileHeading has set the separator.
      */
     public String InterpretTimeUs(double _data)
     {
     	     
              return String.format(Locale.ROOT,"%.06f%s",TruncDouble(_data,6),Info.GetSeparator());
     } 
     /**
      * Decodes one telegram starting at index BlocStart. Header layout as read: bytes 0-1 are the
      * sync letters, byte 2 the version, bytes 3-6, 7-10 and 11-14 the three masks, 15-16
      * TelegramSize, 17-24 the time in microseconds, 25-28 a counter. Blocks begin at byte 29 and
      * a 4-byte checksum ends the telegram. It returns -1 after setting an error text, or 0 on
      * success and for versions other than 3.
      */
     public int ProcessDetectedTelegram(byte[] Detected_Frame , int Length)
     {
           // Every read adds BlocStart to a position inside the telegram. It is fixed at 0 here,
           // so telegram positions are plain indexes into Detected_Frame.
           int BlocStart=0;
           // Running read position inside the telegram. It starts just after the 29-byte header
           // and each present block adds its own size, so a block's offset depends on every block
           // tested before it in the code's order, not on its bit number alone.
           int shift=0;
                    
           int Version=0;
           
           // Read from the 16-bit field at bytes 15-16. It counts the whole telegram, header and
           // checksum included, so the payload blocks occupy bytes 29 up to TelegramSize-5.
           int TelegramSize=0;
           int NavDataSize=0;

           double Time=0;
           double Counter=0;
          
           // Held as long because each mask is read as an unsigned 32-bit value; as an int, a mask
           // with bit 31 set would become negative.
           long BitMask1=0;
           long BitMask2=0;
           long BitMask3=0;

            // At least 33 bytes, the 29-byte header plus the checksum, must be present before any
            // header field is read. A null array takes the same exit.
            if (Detected_Frame==null || Detected_Frame.length<BlocStart+29+CHK_LEN)
            {
                InterpretedFrame=InterpretString("Telegram size error");
                // On this and the later error exits the message is left in InterpretedFrame, but
                // it is not added to the list and FrameReady is not set.
                return -1;
            }
            Version=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+2,1);
           
            // Only version 3 is decoded. Any other version returns 0 without touching
            // InterpretedFrame, so such a telegram is neither reported as an error nor added to
            // the list.
            if (Version==3)
            {
                TelegramSize=Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+15,1);
            }
            else
                return 0;
            // The declared size must cover at least the header and checksum, must not run past the
            // received array, and its part before the checksum must fit in the inherited
            // Bytes_Frame buffer. Example: TelegramSize 120 with a 100-byte array is rejected,
            // while TelegramSize 33 is a valid header-only telegram with every mask clear.
            if (TelegramSize<29+CHK_LEN || BlocStart+TelegramSize>Detected_Frame.length || TelegramSize-CHK_LEN>Bytes_Frame.length)
            {
                InterpretedFrame=InterpretString("Telegram size error");
                return -1;
            }
            
	
		 // The three masks sit back to back at bytes 3, 7 and 11. BitMask1 drives the NAV_DATA_ID
		 // lines, BitMask2 the EXTENDED_NAV_DATA_ID lines and BitMask3 the EXT_DATA_ID lines.
		 BitMask1=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+3,1);
		 BitMask2=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+7,1);
		 BitMask3=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+11,1);
		 
		 // The 8-byte field counts microseconds and is scaled to seconds here: a raw value of
		 // 3,600,000,000 gives 3600.0 s. The result is a double, so very large counts lose their
		 // lowest digits.
		 Time=Convert_8Bytes_to_UnsignedInt(Detected_Frame,BlocStart+17,1)*1E-6;
                 Counter=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+25,1);	//[Counter]
                 // The header is 29 bytes: 2 sync bytes, 1 version byte, three 4-byte masks, a
                 // 2-byte size, an 8-byte time and a 4-byte counter, 3+12+2+8+4 = 29.
                 shift=29;
		int ChkCal=0;
		// The stored checksum is the 4 bytes that end the telegram, at TelegramSize-4, read as an
		// unsigned value.
		long ChkRead=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+ TelegramSize-CHK_LEN,1);	//[Checksum]
		// Sums every byte before the checksum, each masked with 0xff so that bytes above 127 count
		// as 128 to 255 instead of negative numbers. The int cannot overflow: at most 65531 bytes
		// of 255 add up to 16,710,405. Example: the three start bytes 0x49, 0x58, 0x03 alone
		// contribute 73+88+3 = 164.
		for(int i=0;i< TelegramSize-CHK_LEN;i++)
			ChkCal+=Detected_Frame[BlocStart+i] & 0xff;
                  // ChkCal is widened to long for the comparison, so the stored 32-bit value must
                  // equal the plain sum exactly. Checking the checksum before any output is built
                  // means a corrupted telegram publishes nothing to Encod.
                  if (ChkCal!=ChkRead)
                  {
                                InterpretedFrame=InterpretString("Checksum error");
	                        return -1;
                  }
                // The text restarts here with a newline, which discards the previous telegram's
                // content. Every later line, including those written by the F_Process_ helpers, is
                // appended to this field, so the header line must be written before any block.
                InterpretedFrame="\n";

          /****************************************/
          /* Header section                       */
          /****************************************/
             InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(HDR_DATA_ID);
          
	     // The sync bytes are printed as signed byte values. 'I' and 'X' are below 128, so they
	     // appear as 73 and 88.
	     InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Detected_Frame[0]);	//'I'	    
	     InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Detected_Frame[1]);	//'X'
	     InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Version);	//version
	     // Masks are passed as doubles, so a value such as 4294967295 keeps its unsigned magnitude
	     // in the text instead of wrapping to a negative int.
	     InterpretedFrame= InterpretedFrame+InterpretDouble(BitMask1);
             if (Version>=3)
                InterpretedFrame= InterpretedFrame+InterpretDouble(BitMask2);
		
	     InterpretedFrame= InterpretedFrame+InterpretDouble(BitMask3);
             InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(TelegramSize);
	     // The six-decimal formatter keeps the microsecond resolution of the header time in the
	     // text.
	     InterpretedFrame+= InterpretTimeUs(Time);			   
	     InterpretedFrame= InterpretedFrame+InterpretDouble(Counter,0);
             InterpretedFrame= InterpretedFrame+"\n";
             
             // Channel output mirrors the text. Each section repeats its values to Encod when
             // curve plotting is on, and the text lines are written whether or not it is on.
             if (GetCurvePlotImplementation())
             {
                // The header goes to channels 708-714, the time to 101 and the counter to 701.
                // Across the decoder, times use 31 as the third setValue argument, while
                // identifiers, counts and status strings use 1000.
                Encod.setValue(708,Detected_Frame[0],1000);
                Encod.setValue(709,Detected_Frame[1],1000);	//IX'
                Encod.setValue(710,Version,1000);
                Encod.setValue(712,BitMask1,1000);	//Nav Bitmask
                if (Version>=3)
                  Encod.setValue(713,BitMask2,1000);	//Extended Nav Bitmask

                Encod.setValue(714,BitMask3,1000);	//External Bitmask 
                Encod.setValue(711,TelegramSize,1000);	//Telegram size
                Encod.setValue(101,Time,31);		//Time of acquisition
                Encod.setValue(701,Counter,1000);	//Counter
             }
          /********************************************/
          /* Nav. Data section                        */
          /********************************************/
           try
           {
           // BitMask1 bit 0 is three 4-byte floats, 12 bytes. Every block below follows the same
           // pattern: read the fields at BlocStart+shift, advance shift by the block size, write a
           // line with section ID, bit number and fields, then publish when curve plotting is on.
           if ((BitMask1 & DW_BIT00)==DW_BIT00)
	   {
         
                float Heading=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[heading]
		float Roll=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[roll]
		float Pitch=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[pitch]
                // The advance must equal the bytes just read. If it were smaller, the next present
                // block would re-read these bytes; if larger, every later block would start inside
                // the wrong data.
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                // The bit number is written as the second column so that each line can be matched
                // to the mask bit that produced it.
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(0); 
                InterpretedFrame= InterpretedFrame+InterpretFloat(Heading,103);
		InterpretedFrame= InterpretedFrame+InterpretFloat(Roll,104);
		InterpretedFrame= InterpretedFrame+InterpretFloat(Pitch,105);
                InterpretedFrame= InterpretedFrame+"\n";
                if (GetCurvePlotImplementation())
                {
                  Encod.setValue(103,Heading,1);			//[heading]
	          Encod.setValue(104,Roll,1);				//[roll]
	          Encod.setValue(105,Pitch,1);				//[pitch]
                }
	   }
           // Bit 1 is 12 bytes. With bits 0 and 1 both set, this block starts at 29+12 = 41; with
           // bit 0 clear it starts at 29.
           if ((BitMask1 & DW_BIT01)==DW_BIT01)
	   {

                float HeadingStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[heading std]
		float RollStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[roll std]
		float PitchStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[pitch std]
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(1);
                InterpretedFrame= InterpretedFrame+InterpretFloat(HeadingStd,107);
		InterpretedFrame= InterpretedFrame+InterpretFloat(RollStd,108);
		InterpretedFrame= InterpretedFrame+InterpretFloat(PitchStd,109);
                 InterpretedFrame= InterpretedFrame+"\n";
                 
                if (GetCurvePlotImplementation())
                {
                  Encod.setValue(107,HeadingStd,1);			//[heading std]
	          Encod.setValue(108,RollStd,1);				//[roll std]
	          Encod.setValue(109,PitchStd,1);				//[pitch std]
                }
	   }
           // Bit 2 is four floats, 16 bytes. The values are printed and published in the same
           // order they are read, as heave nla, heave, surge and sway, on channels 149, 148, 150
           // and 151.
           if ((BitMask1 & DW_BIT02)==DW_BIT02)   
           {
		float HeaveNla=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	    //	[heave nla]
        	float Heave=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[heave]
		float Surge=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[surge]
		float Sway=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+12,1);	    //	[sway]
                shift+=16;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(2);
		InterpretedFrame= InterpretedFrame+InterpretFloat(HeaveNla,149);
		InterpretedFrame= InterpretedFrame+InterpretFloat(Heave,148);
                InterpretedFrame= InterpretedFrame+InterpretFloat(Surge,150);
                InterpretedFrame= InterpretedFrame+InterpretFloat(Sway,151);
                InterpretedFrame= InterpretedFrame+"\n";
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(149,HeaveNla,11);			//[heave nla] in meter
	          Encod.setValue(148,Heave,11);				//[heave] in meter
	          Encod.setValue(150,Surge,11);				//[surge] in meter
	          Encod.setValue(151,Sway,11);				//[sway] in meter
                } 
		                
           }
           if ((BitMask1 & DW_BIT03)==DW_BIT03)
           {
		// Bit 3 is 8 bytes: an unsigned 4-byte time scaled by 1E-4, so one unit is 0.1 ms and a
		// raw 123456 gives 12.3456 s, followed by one float.
		double SmartHeaveTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;
		float SmartHeave=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	    //	[Smart Heave]
                shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(3);
                InterpretedFrame= InterpretedFrame+InterpretDouble(SmartHeaveTime,342);
		InterpretedFrame= InterpretedFrame+InterpretFloat(SmartHeave,117);
                InterpretedFrame= InterpretedFrame+"\n";
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(342,SmartHeaveTime,31);		//[Smart Heave time]
	          Encod.setValue(117,SmartHeave,11);			//[Smart Heave]
                }
	   } 
           // Bit 4 is 12 bytes of three rates, published to channels 110-112.
           if ((BitMask1 & DW_BIT04)==DW_BIT04)
	   {
		float HeadingRate=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[heading rate]
		float RollRate=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[roll rate]
		float PitchRate=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[pitch rate]
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(4);
                InterpretedFrame= InterpretedFrame+InterpretFloat(HeadingRate,110);
		InterpretedFrame= InterpretedFrame+InterpretFloat(RollRate,111);
		InterpretedFrame= InterpretedFrame+InterpretFloat(PitchRate,112);
                InterpretedFrame= InterpretedFrame+"\n";
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(110,HeadingRate,51);	//[heading rate]
	          Encod.setValue(111,RollRate,51);		//[roll rate]
	          Encod.setValue(112,PitchRate,51);		//[pitch rate]
                }
		                
           } 
           // Bit 5 is 12 bytes. The three values are published to channels 409-411.
           if ((BitMask1 & DW_BIT05)==DW_BIT05)
	   {
		float XV1Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Rot]
		float XV2Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[XV2 Rot]
		float XV3Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[XV3 Rot]
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(5);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1Rot,312);
		InterpretedFrame= InterpretedFrame+InterpretFloat(XV2Rot,313);
		InterpretedFrame= InterpretedFrame+InterpretFloat(XV3Rot,314);
   		InterpretedFrame= InterpretedFrame+"\n";
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(409,XV1Rot,51);		//[XV1 Rot]
	          Encod.setValue(410,XV2Rot,51);		//[XV2 Rot]
	          Encod.setValue(411,XV3Rot,51);		//[XV3 Rot]
                }
		                
           } 
           // Bit 6 is 12 bytes, published to channels 338-340. Bit 28 further down reads a block
           // of the same shape and publishes it to 309-311.
           if ((BitMask1 & DW_BIT06)==DW_BIT06)
	   {
		float XV1Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	        //	[XV1 Acc]
		float XV2Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[XV2 Acc]
		float XV3Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	    //	[XV3 Acc]
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(6);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1Acc,309);
		InterpretedFrame= InterpretedFrame+InterpretFloat(XV2Acc,310);
		InterpretedFrame= InterpretedFrame+InterpretFloat(XV3Acc,311);
   		InterpretedFrame= InterpretedFrame+"\n";
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(338,XV1Acc,43);		//[XV1 Acc]
	          Encod.setValue(339,XV2Acc,43);		//[XV2 Acc]
	          Encod.setValue(340,XV3Acc,43);		//[XV3 Acc]
                }
		                
           } 
           // Bit 7 is 21 bytes: two 8-byte doubles, a 1-byte altitude reference, then a float at
           // offset 17. Because of the single byte, the float and any later block do not start on
           // a multiple of 4 from this block's start.
           if ((BitMask1 & DW_BIT07)==DW_BIT07)
	   {
		double Latitude=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift,1);	//	[Latitude]
		double Longitude=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+8,1);	//	[Longitude]
		int AltitudeRef=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+16,1);	//	[Altitude Ref]
		float Altitude=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+17,1);	//	[Altitude]	
                shift+=21;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(7);
                InterpretedFrame= InterpretedFrame+InterpretDouble(Latitude,124);
		InterpretedFrame= InterpretedFrame+InterpretDouble(Longitude,125);
		// The altitude reference byte is printed as a plain integer and published to channel 341.
		InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(AltitudeRef);
		InterpretedFrame= InterpretedFrame+InterpretFloat(Altitude,126);
   		InterpretedFrame= InterpretedFrame+"\n";
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(124,Latitude,1);		        //[Latitude]
	          Encod.setValue(125,Longitude,1);		        //[Longitude]
                  Encod.setValue(341,AltitudeRef,1000);			//[Altitude Ref]
	          Encod.setValue(126,Altitude,11);		        //[Altitude]
                }
		                
           } 
           // Bit 8 is four floats, 16 bytes. The covariance goes to channel 132 with 301 as third
           // argument, while the other three use 11.
           if ((BitMask1 & DW_BIT08)==DW_BIT08)
	   {
		float LatitudeStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[Latitude Std]
		float LongitudeStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[Longitude Std]
		float CovLatLongStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[Lat/long Cov Std]	    
		float AltitudeStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+12,1);	//	[Altitude Std]	    
                
                shift+=16;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(8);
                InterpretedFrame= InterpretedFrame+InterpretFloat(LatitudeStd,129);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(LongitudeStd,130);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(CovLatLongStd,132);
      		InterpretedFrame= InterpretedFrame+InterpretFloat(AltitudeStd,131);
      		InterpretedFrame= InterpretedFrame+"\n";
         
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(129,LatitudeStd,11);		        //[Latitude Std] m
	          Encod.setValue(130,LongitudeStd,11);		        //[Longitude Std] m
                    
                  Encod.setValue(132,CovLatLongStd,301);		//[Lat/Long Cov Std] m²
	          Encod.setValue(131,AltitudeStd,11);		        //[Altitude Std] m
                }
		                
           } 
           // Bit 9 is 12 bytes: three speeds published to channels 136-138.
           if ((BitMask1 & DW_BIT09)==DW_BIT09)
	   {
  	        float NorthSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[North Speed]
              	float EastSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[East Speed]
		float VerticalSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);		//	[Vertical Speed]	    
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(9);
                InterpretedFrame= InterpretedFrame+InterpretFloat(NorthSpeed,136);
                InterpretedFrame= InterpretedFrame+InterpretFloat(EastSpeed,137);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VerticalSpeed,138);
   		        InterpretedFrame= InterpretedFrame+"\n";
                 
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(136,NorthSpeed,21);	    //[North Speed] m/s
	          Encod.setValue(137,EastSpeed,21);	    //[East Speed] m/s
	          Encod.setValue(138,VerticalSpeed,21);	    //[Vertical Speed] m/s 
                }
		      
           }  
           // Bit 10 is 12 bytes: three standard deviations published to channels 141-143.
           if ((BitMask1 & DW_BIT10)==DW_BIT10)
	   {
                float NorthSpeedStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[North Speed Std]
		      float EastSpeedStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[East Speed Std]
		      float VerticalSpeedStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[Vertical Speed Std]		    
                shift+=12; 
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(10);
                InterpretedFrame= InterpretedFrame+InterpretFloat(NorthSpeedStd,141);
                InterpretedFrame= InterpretedFrame+InterpretFloat(EastSpeedStd,142);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(VerticalSpeedStd,143);
   		        InterpretedFrame= InterpretedFrame+"\n";
                  
                if (GetCurvePlotImplementation())
                {
                Encod.setValue(141,NorthSpeedStd,21);	    //[North Speed Std] m/s
                Encod.setValue(142,EastSpeedStd,21);	    //[East Speed Std] m/s
                Encod.setValue(143,VerticalSpeedStd,21);	    //[Vertical Speed Std] m/s  
                }
           }        
           // Bit 11 is only two floats, 8 bytes, so the advance here is 8 rather than 12.
           if ((BitMask1 & DW_BIT11)==DW_BIT11)
	   {
		     float NorthCurrentSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[North Current Speed]
               float EastCurrentSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[East Current Speed]
		      shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(11);
                InterpretedFrame= InterpretedFrame+InterpretFloat(NorthCurrentSpeed,250);
                InterpretedFrame= InterpretedFrame+InterpretFloat(EastCurrentSpeed,251);
		    
              InterpretedFrame= InterpretedFrame+"\n"; 
                if (GetCurvePlotImplementation())
                {
                   Encod.setValue(250,NorthCurrentSpeed,21);	    //[North Current Speed] m/s
                   Encod.setValue(251,EastCurrentSpeed,21);	    //[East Current Speed] m/s
                }
		      
           }       
           // Bit 12 is 8 bytes: two floats published to channels 252 and 253.
           if ((BitMask1 & DW_BIT12)==DW_BIT12)
	   {
    		   float NorthCurrentSpeedStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[North Current Speed Std]
		   float EastCurrentSpeedStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[East Current Speed Std]
		    
		    shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(12);
                InterpretedFrame= InterpretedFrame+InterpretFloat(NorthCurrentSpeedStd,252);
                InterpretedFrame= InterpretedFrame+InterpretFloat(EastCurrentSpeedStd,253);
		        InterpretedFrame= InterpretedFrame+"\n";
                
              
                if (GetCurvePlotImplementation())
                {
                 Encod.setValue(252,NorthCurrentSpeedStd,21);	    //[North Current Speed Std] m/s
                 Encod.setValue(253,EastCurrentSpeedStd,21);	    //[East Current Speed Std] m/s
                }
		                
           } 
           // Bit 13 is 4 bytes: day and month are single bytes and the year is a 2-byte unsigned
           // value at offset 2. All three are printed as integers.
           if ((BitMask1 & DW_BIT13)==DW_BIT13)
	   {
		     int Day=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);	//	[Day]
		     int Month=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+1,1);	//	[Month]
		     int Year=Convert_2Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+2,1);	//	[Year]	    
		     shift+=4;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(13);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Day);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Month);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Year);
   		        InterpretedFrame= InterpretedFrame+"\n";
                 
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(155,Day,1000);  //[Day] 
	          Encod.setValue(156,Month,1000); //[Month]
	         Encod.setValue(157,Year,1000); //[Year] 
                }
		      
		                
           } 
           if ((BitMask1 & DW_BIT14)==DW_BIT14)
	   {
		// Bit 14 is two unsigned 32-bit status words, 8 bytes. Each word is printed and published
		// as hexadecimal text rather than as a number.
		long SorStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);	//	[SOR Status word 1]
		long SorStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	//	[SOR Status word 2]		    
                shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(14);
                // The (int) cast keeps all 32 bits, so the hex column shows the word's bit pattern
                // even when bit 31 is set.
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)SorStatus1);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)SorStatus2);
    		      InterpretedFrame= InterpretedFrame+"\n";
                if (GetCurvePlotImplementation())
                {
	          // Integer.toHexString works on the bit pattern, so a word 0x80000001 becomes int
	          // -2147483647 and is published as the string "80000001".
	          Encod.setValue(603,Integer.toHexString((int)SorStatus1),1000); //[SOR Status word 1] 
	          Encod.setValue(604,Integer.toHexString((int)SorStatus2),1000); //[SOR Status word 2]
                }
		                
           }      
           // Bit 15 is three algorithm status words plus a fourth when Version is 2 or more. When
           // the fourth is not read, AlgStatus4 stays 0 and is still printed and published.
           if ((BitMask1 & DW_BIT15)==DW_BIT15)
	   {
		long AlgStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);	//	[Algorithm Status word 1]
		long AlgStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	//	[Algorithm Status word 2]
		long AlgStatus3=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+8,1);	//	[Algorithm Status word 3]
		long AlgStatus4=0;
		
                if (Version>=2) //	[Algorithm Status word 4]		
		          AlgStatus4=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+12,1);
		
                // The advance must match the number of words read above, 16 bytes for four words
                // or 12 for three.
                shift+=(Version>=2)?16:12;	    
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(15);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus1);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus2);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus3);
		      InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus4);
                InterpretedFrame= InterpretedFrame+"\n";   
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(606,Integer.toHexString((int)AlgStatus1),1000);
	          Encod.setValue(607,Integer.toHexString((int)AlgStatus2),1000);
	          Encod.setValue(608,Integer.toHexString((int)AlgStatus3),1000);
	          Encod.setValue(609,Integer.toHexString((int)AlgStatus4),1000);
                }
		                
           }      
           // Bit 18 is tested before bits 16 and 19, so its 4-byte word precedes the system status
           // block in the telegram; moving this test would shift every later offset. It publishes
           // to channel 606, the same channel used by the first word of bit 15.
           if ((BitMask1 & DW_BIT18)==DW_BIT18)
	   {
		long AlgStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);
		
		shift+=4;    
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(18);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)AlgStatus1);
		
                InterpretedFrame= InterpretedFrame+"\n";   
                
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(606,Integer.toHexString((int)AlgStatus1),1000);
                }
		                
           }                 
           // Bits 16 and 19 share one 12-byte block. It is read once when either or both are set,
           // and the line then carries 16, 19 or both bit numbers before the three words, so its
           // column count varies with the mask.
           if (((BitMask1 & DW_BIT16)==DW_BIT16) || ((BitMask1 & DW_BIT19)==DW_BIT19))
	   {
		long SysStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);	//	[System Status word 1]
		long SysStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);    //	[System Status word 2]
		long SysStatus3=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+8,1); 	//	[System Status word 3]		    
		shift+=12;
                
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                if ((BitMask1 & DW_BIT16)==DW_BIT16)
                  InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(16);
                if ((BitMask1 & DW_BIT19)==DW_BIT19)
                  InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(19);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)SysStatus1);
		InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)SysStatus2);
		InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)SysStatus3);
		InterpretedFrame= InterpretedFrame+"\n";
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(600,Integer.toHexString((int)SysStatus1),1000);
	          Encod.setValue(601,Integer.toHexString((int)SysStatus2),1000);
	          Encod.setValue(602,Integer.toHexString((int)SysStatus3),1000);
                }
		                
           }  
           // Bits 17 and 20 share one 4-byte user status word in the same way, with 17, 20 or both
           // written as bit numbers and a single advance of 4.
           if (((BitMask1 & DW_BIT17)==DW_BIT17) || ((BitMask1 & DW_BIT20)==DW_BIT20))
           {
		   long UserStatus=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1);	//	[User Status Word]
		    shift+=4;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                if ((BitMask1 & DW_BIT17)==DW_BIT17)
                  InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(17);
                if ((BitMask1 & DW_BIT20)==DW_BIT20)
                  InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(20);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsHex((int)UserStatus);
                InterpretedFrame= InterpretedFrame+"\n";    
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(610,Integer.toHexString((int)UserStatus),1000);
                }
		                
           } 
           // Bit 21 is 12 bytes: three speeds published to channels 152-154.
           if ((BitMask1 & DW_BIT21)==DW_BIT21)
           {
		   float HeaveSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[Heave Speed]
		   float SurgeSpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[Surge Speed]
		   float SwaySpeed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[Sway Speed]		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(21);
                InterpretedFrame= InterpretedFrame+InterpretFloat(HeaveSpeed,152);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(SurgeSpeed,153);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(SwaySpeed,154); 
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(152,HeaveSpeed,21);	    //[Heave Speed] m/s
	          Encod.setValue(153,SurgeSpeed,21);	    //[Surge Speed] m/s
	          Encod.setValue(154,SwaySpeed,21);	    //[Sway Speed] m/s  
                }
		                
           } 
           // Bit 22 is 12 bytes: three speeds published to channels 133-135.
           if ((BitMask1 & DW_BIT22)==DW_BIT22)
           {
                float XV1_Speed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Speed]
		   float XV2_Speed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Speed]
		   float XV3_Speed=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[XV3 Speed]
                shift+=12;  
                
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(22);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1_Speed,133);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2_Speed,134);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV3_Speed,135); 
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(133,XV1_Speed,21);		//	[XV1 Speed]
	          Encod.setValue(134,XV2_Speed,21);		//	[XV2 Speed]
	          Encod.setValue(135,XV3_Speed,21);		//	[XV3 Speed]
                }
		                
           } 
           // Bit 23 is 12 bytes. The text uses 3 as the second Interpret argument for all three
           // values, while the values are published to channels 118-120.
           if ((BitMask1 & DW_BIT23)==DW_BIT23)
           {
		   float NorthAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[North Acc]
		   float EastAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[East Acc]
		   float VertAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[Vertical Acc]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(23);
                InterpretedFrame= InterpretedFrame+InterpretFloat(NorthAcc,3);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(EastAcc,3);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(VertAcc,3); 
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(118,NorthAcc,43);		// [North Acc]
	          Encod.setValue(119,EastAcc,43);		// [East Acc]
	          Encod.setValue(120,VertAcc,43);		// [Vertical Acc]   
                }
		                
           } 
           // Bit 24 is 8 bytes: the course is read first and published to 147, then the norm,
           // published to 146.
           if ((BitMask1 & DW_BIT24)==DW_BIT24)
           {
		   float Course=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[Course Over Ground]
		   float Norme=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[Ground Speed Norm]
		    shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(24);
                InterpretedFrame= InterpretedFrame+InterpretFloat(Course,147);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(Norme,146); 
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
                    Encod.setValue(147,Course,1);		// [Course Over Ground]
	            Encod.setValue(146,Norme,21);		// [Ground Speed Norm]
                }
		                
           } 
           // Bit 25 is 12 bytes: three floats printed and published under 299-301, all with 202 as
           // third setValue argument.
           if ((BitMask1 & DW_BIT25)==DW_BIT25)
           {
		   float fFog=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);
		   float fAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);
		   float fAna=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(25);
                InterpretedFrame= InterpretedFrame+InterpretFloat(fFog,299);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(fAcc,300);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(fAna,301); 
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(299,fFog,202);
	          Encod.setValue(300,fAcc,202);
	          Encod.setValue(301,fAna,202);
                }
		                
           } 
           // Bit 26 is four floats, 16 bytes, read in a loop at shift, shift+4, shift+8 and
           // shift+12. The i-th value is printed with 327+i and published to channels 327-330.
           if ((BitMask1 & DW_BIT26)==DW_BIT26)
           {
                float AttQuat[]=new float[4];
		   
	           for (int i=0;i<4;i++)
	              AttQuat[i]=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4*i,1);	
	    
		   shift+=16;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(26);
                for (int i=0;i<4;i++)
                    InterpretedFrame= InterpretedFrame+InterpretFloat(AttQuat[i],327+i);
		      
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
                  Encod.setValue(327,AttQuat[0],1000);
                  Encod.setValue(328,AttQuat[1],1000);
                  Encod.setValue(329,AttQuat[2],1000);
                  Encod.setValue(330,AttQuat[3],1000);
                }
		                
           } 
           // Bit 27 is only three floats, 12 bytes, filling the first three slots of a 4-element
           // array. The fourth slot stays 0.0 and is neither printed nor published.
           if ((BitMask1 & DW_BIT27)==DW_BIT27)
           {
                float AttQuatStd[]=new float[4];
		   
	           for (int i=0;i<3;i++)
	               AttQuatStd[i]=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4*i,1);	
	    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(27);
                for (int i=0;i<3;i++)
                    InterpretedFrame= InterpretedFrame+InterpretFloat(AttQuatStd[i],331+i);
		      
                InterpretedFrame= InterpretedFrame+"\n";   
                if (GetCurvePlotImplementation())
                {
                  Encod.setValue(331,AttQuatStd[0],1000);
                  Encod.setValue(332,AttQuatStd[1],1000);
                  Encod.setValue(333,AttQuatStd[2],1000);
                }
		                
           }      
           // Bit 28 is 12 bytes with the same shape as bit 6, published to channels 309-311.
           if ((BitMask1 & DW_BIT28)==DW_BIT28)
           {
		   float XV1Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Acc]
		   float XV2Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Acc]
		   float XV3Acc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[XV3 Acc]		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(28);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1Acc,309);;
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2Acc,310);;
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV3Acc,311);;
    		    
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
	          Encod.setValue(309,XV1Acc,43);		//	[XV1 Acc]
	          Encod.setValue(310,XV2Acc,43);		//	[XV2 Acc]
	          Encod.setValue(311,XV3Acc,43);		//	[XV3 Acc]
                }
		                
           } 
           // Bit 29 is 12 bytes: three standard deviations published to channels 315-317.
           if ((BitMask1 & DW_BIT29)==DW_BIT29)
           {
               float XV1AccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Acc Std]
		   float XV2AccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Acc Std]
		   float XV3AccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[XV3 Acc Std]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(29);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1AccStd,315);;
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2AccStd,316);;
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV3AccStd,317);;
		    
                InterpretedFrame= InterpretedFrame+"\n";   
                if (GetCurvePlotImplementation())
                {
		          Encod.setValue(315,XV1AccStd,43);		//	[XV1 Acc Std]
		          Encod.setValue(316,XV2AccStd,43);		//	[XV2 Acc Std]
		          Encod.setValue(317,XV3AccStd,43);	//	[XV3 Acc Std]  
                }
		                
           } 
           // Bit 30 is 12 bytes and is the last BitMask1 block tested. No block is read for bit
           // 31, so a set bit 31 adds nothing to shift.
           if ((BitMask1 & DW_BIT30)==DW_BIT30)
           {
               float XV1RotStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Rot Std]
		   float XV2RotStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Rot Std]
		   float XV3RotStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);//	[XV3 Rot Std]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(30);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1RotStd,318);;
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2RotStd,319);;
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV3RotStd,320);;
                InterpretedFrame= InterpretedFrame+"\n";   
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(318,XV1RotStd,51);	//[XV1 Rot Std]
		   Encod.setValue(319,XV2RotStd,51);	//[XV2 Rot Std]
		   Encod.setValue(320,XV3RotStd,51);	//[XV3 Rot Std]  
                }
		                
           } 
           // BitMask2 blocks continue from the offset left by BitMask1, so they follow all
           // navigation blocks. Their lines carry EXTENDED_NAV_DATA_ID, 2, and bit numbers restart
           // at 0. Bit 0 is 12 bytes published to 321-323.
           if ((BitMask2 & DW_BIT00)==DW_BIT00)
           {
                float XV1RotAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Rot Acc]
		   float XV2RotAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Rot Acc]
		   float XV3RotAcc=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[XV3 Rot Acc]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(0);
                
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1RotAcc,321);;
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2RotAcc,322);;
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV3RotAcc,323);;
		    
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
                  Encod.setValue(321,XV1RotAcc,44);		//[XV1 Rot Acc]
		  Encod.setValue(322,XV2RotAcc,44);		//[XV2 Rot Acc]
		  Encod.setValue(323,XV3RotAcc,44);		//[XV3 Rot Acc]	
                }
              		                
           } 
           // Bit 1 is 12 bytes: three standard deviations published to channels 324-326.
           if ((BitMask2 & DW_BIT01)==DW_BIT01)
           {
		   float XV1RotAccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);		//	[XV1 Rot Acc Std]
		   float XV2RotAccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);		//	[XV2 Rot Acc Std]
		   float XV3RotAccStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);		//	[XV3 Rot Acc Std]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(1);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1RotAccStd,324);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2RotAccStd,325);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV3RotAccStd,326); 
                InterpretedFrame= InterpretedFrame+"\n";        
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(324,XV1RotAccStd,44);		//[XV1 Rot Acc Std]
		   Encod.setValue(325,XV2RotAccStd,44);		//[XV2 Rot Acc Std]
		   Encod.setValue(326,XV3RotAccStd,44);		//[XV3 Rot Acc Std]  
                }
		                
           } 
           // Bit 2 has the same 12-byte layout and the same text arguments 312-314 as BitMask1 bit
           // 5, but publishes to 312-314 instead of 409-411.
           if ((BitMask2 & DW_BIT02)==DW_BIT02)
           {
		   float XV1Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[XV1 Rot]
		   float XV2Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[XV2 Rot]
		   float XV3Rot=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[XV3 Rot]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(2);
                InterpretedFrame= InterpretedFrame+InterpretFloat(XV1Rot,312);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV2Rot,313);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(XV3Rot,314); 
   		      InterpretedFrame= InterpretedFrame+"\n";    
                
                 if (GetCurvePlotImplementation())
                {
		   Encod.setValue(312,XV1Rot,51);	        //[XV1 Rot]
		   Encod.setValue(313,XV2Rot,51);	        //[XV2 Rot]
		   Encod.setValue(314,XV3Rot,51);	        //[XV3 Rot]
                 }
              		                
           } 
           // Bit 3 is 12 bytes: three angles published to channels 417-419.
           if ((BitMask2 & DW_BIT03)==DW_BIT03)
           {
		   float PointingAngle_Heading=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	  [Heading]
		   float PointingAngle_Roll=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	  [Roll]
		   float PointingAngle_Pitch=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	  [Pitch]		    
		    
		   shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Heading,417);
		   InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Roll,418);
		   InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Pitch,419);	
		   InterpretedFrame= InterpretedFrame+"\n";        
                
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(417,PointingAngle_Heading,1);		// [Heading]
		   Encod.setValue(418,PointingAngle_Roll,1);		// [Roll]
		   Encod.setValue(419,PointingAngle_Pitch,1);		// [Pitch]   
                }
		                
           } 
           // Bit 4 is 12 bytes and is the last BitMask2 block tested; higher BitMask2 bits add
           // nothing to shift.
           if ((BitMask2 & DW_BIT04)==DW_BIT04)
           {
		   float PointingAngle_Heading_SD=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift,1);	//	[Heading Std]
		   float PointingAngle_Roll_SD=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[Roll Std]
		   float PointingAngle_Pitch_SD=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	[Pitch Std]		    
		    
		    shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(4);
                InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Heading_SD,420);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Roll_SD,421);
		      InterpretedFrame= InterpretedFrame+InterpretFloat(PointingAngle_Pitch_SD,422);	
   		        InterpretedFrame= InterpretedFrame+"\n";       
                if (GetCurvePlotImplementation())
                {
			   Encod.setValue(420,PointingAngle_Heading_SD,1);		//[Heading Std]
			   Encod.setValue(421,PointingAngle_Roll_SD,1);			//[Roll Std]
			   Encod.setValue(422,PointingAngle_Pitch_SD,1);			//[Pitch Std]	
                }
		                
           } 
           /**************************************************/
           /* External Data section                          */
           /**************************************************/
            if ((BitMask3 & DW_BIT00)==DW_BIT00)
            {
               // BitMask3 bit 0 is 5 bytes: a 4-byte time in 0.1 ms units and a 1-byte source.
               // Lines from here on start with EXT_DATA_ID, 3. Only the time is published, to
               // channel 100.
               double UtcTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[UTC Time in seconds]
               int UtcSrc=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);					//	[Source]
               shift+=5;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(0); 
                InterpretedFrame= InterpretedFrame+InterpretDouble(UtcTime,8);
		InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(UtcSrc);
		     
                InterpretedFrame= InterpretedFrame+"\n";  
                
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(100,UtcTime,31);		//[UTC Time in seconds]
                }
		                
             }   
             // Bits 1 to 3 share one 46-byte layout. The bit number is passed as DataID, printed
             // as the second column and used inside the helper to pick the channel set. The
             // returned value replaces shift, so the next block starts right after this one.
             if ((BitMask3 & DW_BIT01)==DW_BIT01)
               shift=F_Process_ExtGpsData(1,Detected_Frame,BlocStart,shift);    
             if ((BitMask3 & DW_BIT02)==DW_BIT02)
               shift=F_Process_ExtGpsData(2,Detected_Frame,BlocStart,shift);  
             if ((BitMask3 & DW_BIT03)==DW_BIT03)
                shift=F_Process_ExtGpsData(3,Detected_Frame,BlocStart,shift);   
             // Bits 4 and 5 use the 13-byte layout of F_Process_ExtLemData, with their bit numbers
             // choosing the channel set.
             if ((BitMask3 & DW_BIT04)==DW_BIT04)
                shift=F_Process_ExtLemData(4,Detected_Frame,BlocStart,shift);  
             if ((BitMask3 & DW_BIT05)==DW_BIT05)
                shift=F_Process_ExtLemData(5,Detected_Frame,BlocStart,shift);  
             // Bits 6 to 8 use the 49-byte layout of F_Process_ExtUsblData.
             if ((BitMask3 & DW_BIT06)==DW_BIT06)
                shift=F_Process_ExtUsblData(6,Detected_Frame,BlocStart,shift);  
             if ((BitMask3 & DW_BIT07)==DW_BIT07)
                shift=F_Process_ExtUsblData(7,Detected_Frame,BlocStart,shift);  
             if ((BitMask3 & DW_BIT08)==DW_BIT08)
                shift=F_Process_ExtUsblData(8,Detected_Frame,BlocStart,shift);  
            if ((BitMask3 & DW_BIT09)==DW_BIT09)
            {
               // Bit 9 is 12 bytes: a time in 0.1 ms units and two floats, published to channels
               // 244, 246 and 247.
               double DepthTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               float Depth=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);			//	[Depth]
               float DepthStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);		//	[Depth Std]		    
		    
                shift+=12;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(9);
                InterpretedFrame= InterpretedFrame+InterpretDouble(DepthTime,8);
		InterpretedFrame= InterpretedFrame+InterpretFloat(Depth,3);
		InterpretedFrame= InterpretedFrame+InterpretFloat(DepthStd,3); 
                InterpretedFrame= InterpretedFrame+"\n";         
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(244,DepthTime,31);		//	[Time of Acquisition in seconds]
		   Encod.setValue(246,Depth,11);		//[Depth]
		   Encod.setValue(247,DepthStd,11);		//[Depth Std]  
                }
		                
            }    
            // Bits 10 and 11 use the 37-byte ExtDvlBT and the 33-byte ExtDvlWT layouts. Bits 21
            // and 22 below call the same two helpers, and only the DataID changes the channels
            // used.
            if ((BitMask3 & DW_BIT10)==DW_BIT10)
                shift=F_Process_ExtDvlBT(10,Detected_Frame,BlocStart,shift);               
            if ((BitMask3 & DW_BIT11)==DW_BIT11)
                shift=F_Process_ExtDvlWT(11,Detected_Frame,BlocStart,shift); 
            if ((BitMask3 & DW_BIT12)==DW_BIT12)
            {
               // Bit 12 is 8 bytes. The time is printed, but only the sound speed is published, to
               // channel 206.
               double UTCTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               float  CTDSndVel=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[CTD Sound Speed]
               shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(12); 
                InterpretedFrame= InterpretedFrame+InterpretDouble(UTCTime,8);
		InterpretedFrame= InterpretedFrame+InterpretFloat(CTDSndVel,3);
		    
                InterpretedFrame= InterpretedFrame+"\n"; 
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(206,CTDSndVel,21);	//[CTD SndVel] m/s
                }
		                
            }  
            if ((BitMask3 & DW_BIT13)==DW_BIT13)
            {
               double DmiTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               // Bit 13 is 8 bytes. The value arrives as an unsigned 32-bit integer and is stored
               // in a float, which holds every integer only up to 16777216, so a raw 16777217
               // becomes 16777216.0.
               float DmiV=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	//	[Value]				    
                shift+=8;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(13); 
                InterpretedFrame= InterpretedFrame+InterpretDouble(DmiTime,8);
		InterpretedFrame= InterpretedFrame+InterpretFloat(DmiV,3);
		    
                InterpretedFrame= InterpretedFrame+"\n";  
                if (GetCurvePlotImplementation())
                {
		   Encod.setValue(256,DmiTime,31);		//	[Time of Acquisition in seconds]
		   Encod.setValue(257,DmiV,21);		//	[DMI Value]
                }
		                
            }      
            // Bits 14 to 17 use the 41-byte layout of F_Process_ExtLblData, with four separate
            // channel groups.
            if ((BitMask3 & DW_BIT14)==DW_BIT14)
                shift=F_Process_ExtLblData(14,Detected_Frame,BlocStart,shift); 
            if ((BitMask3 & DW_BIT15)==DW_BIT15)
                shift=F_Process_ExtLblData(15,Detected_Frame,BlocStart,shift); 
            if ((BitMask3 & DW_BIT16)==DW_BIT16)
                shift=F_Process_ExtLblData(16,Detected_Frame,BlocStart,shift); 
            if ((BitMask3 & DW_BIT17)==DW_BIT17)
                shift=F_Process_ExtLblData(17,Detected_Frame,BlocStart,shift);
            // Bits 18 to 20 use the 9-byte event layout. Version is passed along with the usual
            // arguments.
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
             if ((BitMask3 & DW_BIT21)==DW_BIT21)
                shift=F_Process_ExtDvlBT(21,Detected_Frame,BlocStart,shift);               
            if ((BitMask3 & DW_BIT22)==DW_BIT22)
                shift=F_Process_ExtDvlWT(22,Detected_Frame,BlocStart,shift); 
            if ((BitMask3 & DW_BIT23)==DW_BIT23)
            {
               // Bit 23 reads a time in 0.1 ms units followed by six floats at offsets 4 to 24, 28
               // bytes of fields.
               double IMUTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	 //	[Time of Acquisition in seconds]
               float  FOGX=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	 [FOG X]
               float  FOGY=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//	 [FOG Y]
               float  FOGZ=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+12,1);	//	 [FOG Z]   
               float  ACCX=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+16,1);	//	 [ACC X]
               float  ACCY=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+20,1);	//	 [ACC Y]
               float  ACCZ=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+24,1);	//	 [ACC Z]   
               
                // The advance is 32 while the fields above end at offset 28, so the 4 bytes after
                // the last float are passed over and the next block starts 32 bytes after this
                // one's start.
                shift+=32;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(23); 
                InterpretedFrame= InterpretedFrame+InterpretDouble(IMUTime,8);
		InterpretedFrame= InterpretedFrame+InterpretFloat(FOGX,6);
		InterpretedFrame= InterpretedFrame+InterpretFloat(FOGY,6);
		InterpretedFrame= InterpretedFrame+InterpretFloat(FOGZ,6);
		InterpretedFrame= InterpretedFrame+InterpretFloat(ACCX,6);
		InterpretedFrame= InterpretedFrame+InterpretFloat(ACCY,6);
		InterpretedFrame= InterpretedFrame+InterpretFloat(ACCZ,6);
		    
                InterpretedFrame= InterpretedFrame+"\n";     
                if (GetCurvePlotImplementation())
                {
                }
              }
            if ((BitMask3 & DW_BIT24)==DW_BIT24)
            {
               // Bit 24 is 16 bytes: a time and three angles, published to channels 423-426.
               double TurretDataTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               
               float  TurretHeading=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+4,1);	//	[Turret Heading]
               float  TurretRoll=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+8,1);	//  [Turret Roll]
               float  TurretPitch=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+12,1);	//  [Turret Pitch]   
               shift+=16;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(24); 
                 InterpretedFrame= InterpretedFrame+InterpretDouble(TurretDataTime,8);
               
                InterpretedFrame= InterpretedFrame+InterpretFloat(TurretHeading,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(TurretRoll,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(TurretPitch,3);    
                InterpretedFrame= InterpretedFrame+"\n";   
                 if (GetCurvePlotImplementation())
                 {
		   Encod.setValue(423,TurretDataTime,31);		//	[Time of Acquisition in seconds]
                 Encod.setValue(424,TurretHeading,1);		//[Turret Heading]
                 Encod.setValue(425,TurretRoll,1);		//[Turret Roll]  
                 Encod.setValue(426,TurretPitch,1);		//[Turret Pitch]  
                 }
		                
               }
            if ((BitMask3 & DW_BIT25)==DW_BIT25)
            {
               // Bit 25 is 17 bytes: a time at offset 0, a 1-byte ID at 4, then floats at 5, 9 and
               // 13. They are published to channels 470-474.
               double VTG1DataTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               
               int    VTG1ID=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	            //	[VTG 1 ID]
               float  VTG1TrueCourse=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+5,1);	     //	 [True Course over Ground]
               float  VTG1MagneticCourse=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+9,1);	//  [Magnetic Course over Ground]
               float  VTG1SpeedOverGround=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+13,1);	//  [Speed Over Ground]   
               shift+=17;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(25); 
                 InterpretedFrame= InterpretedFrame+InterpretDouble(VTG1DataTime,8);
               
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(VTG1ID);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG1TrueCourse,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG1MagneticCourse,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG1SpeedOverGround,3);    
                InterpretedFrame= InterpretedFrame+"\n";   
                 if (GetCurvePlotImplementation())
                 {
		   Encod.setValue(470,VTG1DataTime,31);		//	[Time of Acquisition in seconds]
                 Encod.setValue(471,VTG1ID,1000);		//[VTG 1 ID]
                 Encod.setValue(472,VTG1TrueCourse,1);		//[True Course over Ground]
                 Encod.setValue(473,VTG1MagneticCourse,1);		//[Magnetic Course over Ground]  
                 Encod.setValue(474,VTG1SpeedOverGround,21);		//[Speed Over Ground]  
                 }
		                
               } 
            if ((BitMask3 & DW_BIT26)==DW_BIT26)
            {
               // Bit 26 has the same 17-byte layout as bit 25. It publishes to the same channels
               // 470 and 472-474 and does not publish its ID.
               double VTG2DataTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	  //	[Time of Acquisition in seconds]
               
               int    VTG2ID=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	           //	[VTG 2 ID]
               float  VTG2TrueCourse=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+5,1);	       //  [True Course over Ground]
               float  VTG2MagneticCourse=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+9,1);   //  [Magnetic Course over Ground]
               float  VTG2SpeedOverGround=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+13,1); //  [Speed Over Ground]   
               shift+=17;
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(26); 
                 InterpretedFrame= InterpretedFrame+InterpretDouble(VTG2DataTime,8);
               
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(VTG2ID);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG2TrueCourse,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG2MagneticCourse,3);
                InterpretedFrame= InterpretedFrame+InterpretFloat(VTG2SpeedOverGround,3); 
                InterpretedFrame= InterpretedFrame+"\n";  
                 if (GetCurvePlotImplementation())
                 {
		   Encod.setValue(470,VTG2DataTime,31);		//	[Time of Acquisition in seconds]
               
		   Encod.setValue(472,VTG2TrueCourse,1);		//[True Course over Ground]
		   Encod.setValue(473,VTG2MagneticCourse,1);		//[Magnetic Course over Ground]
		   Encod.setValue(474,VTG2SpeedOverGround,21);		//[VTG 2 Speed Over Ground]  
                 }
		                
               }      
            if ((BitMask3 & DW_BIT27)==DW_BIT27)
            {
               // Bit 27 is a time in 0.1 ms units, a 4-byte ID at offset 4, and a message starting
               // at offset 8.
               double LogbookDataTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
               
               double LogbookID=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	           //	[Logbook ID]
               String LogbookMessage="";
               // Message of at most 32 characters, ended by a null byte
               for (int i=0;(i<32) && (Detected_Frame[BlocStart+shift+8+i]!=0);i++)
               {
                    // Each byte is cast straight to one char. A message that fills all 32 bytes
                    // has no zero inside the block and is cut at 32 characters.
                    LogbookMessage+=(char) Detected_Frame[BlocStart+shift+8+i];
               }
               
               
               
               // shift is not advanced after this block. It is the last one tested, so no later
               // offset depends on it.
               InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
                InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(27); 
                 InterpretedFrame= InterpretedFrame+InterpretDouble(LogbookDataTime,8);
               
                InterpretedFrame= InterpretedFrame+InterpretDouble(LogbookID);
                // The message is appended without a separator, directly before the line end, so it
                // forms the last column of the line.
                InterpretedFrame= InterpretedFrame+LogbookMessage; 
                InterpretedFrame= InterpretedFrame+"\n";  
                 if (GetCurvePlotImplementation())
                 {
		   Encod.setValue(480,LogbookDataTime,31);		//	[Time of Acquisition in seconds]
               
		   Encod.setValue(481,LogbookID,1000);		//[Logbook ID]
		   // The message is published to channel 482 as a String, next to its time on 480 and its
		   // ID on 481.
		   Encod.setValue(482,LogbookMessage,1000);
                 }
              }  
           }
           catch (IndexOutOfBoundsException e)
           {
                // Reaching this handler means a read went past the end of Detected_Frame, through
                // direct indexing such as the message and code loops or a Convert helper that
                // throws IndexOutOfBoundsException. Block reads are bounded by the array length,
                // not by TelegramSize. Values that earlier blocks already sent to Encod stay sent,
                // while the partly built text is replaced by the error message.
                InterpretedFrame=InterpretString("Telegram size error");
                return -1;
           }
            // Only a fully decoded telegram reaches this point: its text is added to the list and
            // the static FrameReady flag in VelnoDexFrame is set. The flag is only set here, never
            // cleared.
            InterpretedFrame_AddToList(InterpretedFrame);
            VelnoDexFrame.FrameReady=true;
            return 0;
     }
    /**
     * Decodes one 46-byte position block at BlocStart+shift: a 4-byte time in 0.1 ms units, a
     * 1-byte ID, a 1-byte quality, two doubles, then six floats. It writes one EXT_DATA_ID line
     * with DataID as the bit number and returns shift+46. DataID 1, 2 or 3 selects channels
     * 160-170 with 405, 171-181 with 406, or 182-192 with 407; any other DataID is printed but
     * publishes nothing.
     */
    private int F_Process_ExtGpsData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
          double GpsTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	    //	[UTC Time of Acquisition in seconds]
          
          int GpsId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	            //	[GPS ID]
          int Quality=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+5,1);	            //	[Quality]
          
          // The doubles start at offsets 6 and 14, right after the two single bytes, so they are
          // not 8-byte aligned within the block.
          double Lat=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+6,1);	                //	[Latitude]
          double Long=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+14,1);	            //	[Longitude]
          float Altitude=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+22,1);	            //	[Altitude]
          float LatStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+26,1);	            //	[Latitude Std]
          float LongStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+30,1);	            //	[Longitude Std]
          float AltiStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+34,1);	            //	[Altitude Std]
          // In this layout the covariance follows the altitude standard deviation; the USBL layout
          // stores it before that value.
          float CovLatLong=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+38,1);	        //	[Lat/Long Cov Std]
          float GeoidalSep=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+42,1);	        //	[Altitude Geoidal Separation]
              
          // 4+1+1+8+8+6*4 = 46, the size of the fields read above. The caller relies on this
          // returned offset to find the next block.
          shift+=46;
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
          InterpretedFrame= InterpretedFrame+InterpretDouble(GpsTime,8);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(GpsId);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(Quality);
          
          InterpretedFrame= InterpretedFrame+InterpretDouble(Lat,8);
          InterpretedFrame= InterpretedFrame+InterpretDouble(Long,8);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Altitude,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(LatStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(LongStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(AltiStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(CovLatLong,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(GeoidalSep,3);  
          InterpretedFrame= InterpretedFrame+"\n";  
                 
                 
          if (GetCurvePlotImplementation())
          {
	     // There is no default case: a DataID outside 1 to 3 still writes its text line and moves
	     // shift, but publishes nothing.
	     switch (DataID)
             {
                  case 1:
                    Encod.setValue(405,GpsId,1000);  //	[GPS ID]
		    Encod.setValue(160,GpsTime,31);		//	[Time of Acquisition in seconds]
                    Encod.setValue(165,Quality,1000);		//	[Quality]  
		    Encod.setValue(162,Lat,1);		//	[Latitude]
		    Encod.setValue(163,Long,1);		//	[Longitude]
		    Encod.setValue(164,Altitude,11);		//	[Altitude]
                    Encod.setValue(166,LatStd,11);		//	[Latitude Std]
		    Encod.setValue(167,LongStd,11);		//	[Longitude Std]
                    Encod.setValue(168,AltiStd,11);		//	[Altitude Std]
		    Encod.setValue(169,CovLatLong,301);		//	[Lat/Long Cov Std]
                    Encod.setValue(170,GeoidalSep,11);		//	[Altitude Geoidal Separation]
                    break;
                  case 2:
                    Encod.setValue(406,GpsId,1000);  //	[GPS ID]
		    Encod.setValue(171,GpsTime,31);		//	[Time of Acquisition in seconds]
                    Encod.setValue(176,Quality,1000);		//	[Quality]  
		    Encod.setValue(173,Lat,1);		//	[Latitude]
		    Encod.setValue(174,Long,1);		//	[Longitude]
		    Encod.setValue(175,Altitude,11);		//	[Altitude]
                    Encod.setValue(177,LatStd,11);		//	[Latitude Std]
		    Encod.setValue(178,LongStd,11);		//	[Longitude Std]
                    Encod.setValue(179,AltiStd,11);		//	[Altitude Std]
		    Encod.setValue(180,CovLatLong,301);		//	[Lat/Long Cov Std]
                    Encod.setValue(181,GeoidalSep,11);		//	[Altitude Geoidal Separation]
                    break;
                  case 3:
                    Encod.setValue(407,GpsId,1000);  //	[GPS ID]
		    Encod.setValue(182,GpsTime,31);		//	[Time of Acquisition in seconds]
                    Encod.setValue(187,Quality,1000);		//	[Quality]  
		    Encod.setValue(184,Lat,1);		//	[Latitude]
		    Encod.setValue(185,Long,1);		//	[Longitude]
		    Encod.setValue(186,Altitude,11);		//	[Altitude]
                    Encod.setValue(188,LatStd,11);		//	[Latitude Std]
		    Encod.setValue(189,LongStd,11);		//	[Longitude Std]
                    Encod.setValue(190,AltiStd,11);		//	[Altitude Std]
		    Encod.setValue(191,CovLatLong,301);		//	[Lat/Long Cov Std]
                    Encod.setValue(192,GeoidalSep,11);		//	[Altitude Geoidal Separation]
                }
              }
              return shift;
    }  
    /**
     * Decodes a 13-byte block: a 4-byte time in 0.1 ms units, a 1-byte ID, one float value and its
     * standard deviation. It returns shift+13. DataID 4 publishes to channels 238-242 and DataID 5
     * to 343-347.
     */
    private int F_Process_ExtLemData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
          double LemTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[UTC Time of Acquisition in seconds]
         
          int   LemId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	                //	[Lem ID]
         
          float Vx=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+5,1);	                //	[X (Body)]
          float VxStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+9,1);	            //	[X(Body) Std]  
          // 4+1+4+4 = 13, the size of the fields read above.
          shift+=13;    

          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
          InterpretedFrame= InterpretedFrame+InterpretDouble(LemTime,8);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(LemId);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vx,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VxStd,3);
          InterpretedFrame= InterpretedFrame+"\n"; 
           
     
          if (GetCurvePlotImplementation())
          {
              switch(DataID)
              {
                  case 4:
                         Encod.setValue(238,LemId,1000);	//	[Lem ID]
		         Encod.setValue(239,LemTime,31);	//	[Time of Acquisition in seconds]
		         Encod.setValue(241,Vx,21);	//	[X (Body)]
		         Encod.setValue(242,VxStd,21);	//	[X (Body) Std]  
                         break;
                  case 5:
                         Encod.setValue(343,LemId,1000);	//	[Lem ID]
		         Encod.setValue(344,LemTime,31);	//	[Time of Acquisition in seconds]
		         Encod.setValue(346,Vx,21);	//	[X (Body)]
		         Encod.setValue(347,VxStd,21);	//	[X (Body) Std]                                      
              }
            
          }
          return shift;
    }  
    /**
     * Decodes a 49-byte block: a time in 0.1 ms units, a 1-byte ID, an 8-byte code, doubles at 13
     * and 21, and five floats from 29, with the covariance at 41 before the altitude standard
     * deviation at 45. It returns shift+49. DataID 6, 7 or 8 selects channel groups 193-204,
     * 349-360 or 362-373.
     */
    private int F_Process_ExtUsblData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
      // Eight raw bytes are copied one per char. Zero bytes stay in the array and are only skipped
      // when printed.
      char TpCode[]=new char[8];
      double UsblTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[UTC Time of Acquisition in seconds]
      int   UsblId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	                //	[USBL ID]
      for (int i=0;i<8;i++)
          TpCode[i]=(char)(Detected_Frame[BlocStart+shift+5+i]);
        
      double Lat=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+13,1);	                        //	[Latitude]
      double Long=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+21,1);	                //	[Longitude]
      float Altitude=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+29,1);	                //	[Altitude]
      float LatStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+33,1);	                //	[Latitude Std]
      float LongStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+37,1);	                //	[Longitude Std]
      float CovLatLong=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+41,1);	                //	[Lat/Long Cov Std]
      float AltiStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+45,1);	                //	[Altitude Std]
          
      // 4+1+8+8+8+5*4 = 49, the size of the fields read above.
      shift+=49;    
      
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
      InterpretedFrame= InterpretedFrame+InterpretDouble(UsblTime,8);
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(UsblId);
    
      // Zero chars are skipped rather than treated as an end: a code stored as 'A','B',0,'C'
      // prints as ABC.
      for (int i=0;i<8;i++)
          if (TpCode[i]!=0)
             InterpretedFrame= InterpretedFrame+TpCode[i];
        
      // The raw chars carry no separator, so one is appended here to end the code column before
      // the numeric fields.
      InterpretedFrame= InterpretedFrame+Info.GetSeparator();
      InterpretedFrame= InterpretedFrame+InterpretDouble(Lat,8);
      InterpretedFrame= InterpretedFrame+InterpretDouble(Long,8);
      InterpretedFrame= InterpretedFrame+InterpretFloat(Altitude,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(LatStd,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(LongStd,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(CovLatLong,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(AltiStd,3);
      InterpretedFrame= InterpretedFrame+"\n"; 
 
      if (GetCurvePlotImplementation())
      {
                 switch (DataID)
                 {
                       case 6:
                              // The ID is published to two channels, 193 and 194, in this group;
                              // the 8-byte code is not published by this helper.
                              Encod.setValue(193,UsblId,1000);
                              Encod.setValue(194,UsblId,1000);
                              Encod.setValue(196,UsblTime,31);
                              Encod.setValue(198,Lat,1);
                              Encod.setValue(199,Long,1);	//	[Longitude]
                              Encod.setValue(200,Altitude,11);		//	[Altitude]
                              Encod.setValue(201,LatStd,11);		//	[Latitude Std]
		              Encod.setValue(202,LongStd,11);		//	[Longitude Std]
                              Encod.setValue(203,AltiStd,11);		//	[Altitude Std]
                              Encod.setValue(204,CovLatLong,301);;	//	[Lat/Long Cov Std]
                              break;
                      case 7:
                              Encod.setValue(349,UsblId,1000);
                              Encod.setValue(350,UsblId,1000);
                              Encod.setValue(352,UsblTime,31);
                              Encod.setValue(354,Lat,1);
                              Encod.setValue(355,Long,1);	//	[Longitude]
                              Encod.setValue(356,Altitude,11);		//	[Altitude]
                              Encod.setValue(357,LatStd,11);		//	[Latitude Std]
		              Encod.setValue(358,LongStd,11);		//	[Longitude Std]
                              Encod.setValue(359,AltiStd,11);		//	[Altitude Std]
                              Encod.setValue(360,CovLatLong,301);;	//	[Lat/Long Cov Std]
                              break;
                      case 8:
                              Encod.setValue(362,UsblId,1000);
                              Encod.setValue(363,UsblId,1000);
                              Encod.setValue(365,UsblTime,31);
                              Encod.setValue(367,Lat,1);
                              Encod.setValue(368,Long,1);	//	[Longitude]
                              Encod.setValue(369,Altitude,11);		//	[Altitude]
                              Encod.setValue(370,LatStd,11);		//	[Latitude Std]
		              Encod.setValue(371,LongStd,11);		//	[Longitude Std]
                              Encod.setValue(372,AltiStd,11);		//	[Altitude Std]
                              Encod.setValue(373,CovLatLong,301);;	//	[Lat/Long Cov Std]
                              break;                            
                 }  
      }
      return shift;
    }   
    /**
     * Decodes a 41-byte block whose first 33 bytes match the USBL layout: time, ID, 8-byte code,
     * latitude, longitude and altitude. Range and its standard deviation follow at offsets 33 and
     * 37. It returns shift+41. DataID 14 to 17 select channel groups starting at 228, 375, 385 and
     * 395.
     */
    private int F_Process_ExtLblData(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
      char TpCode[]=new char[8];
      double LblTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[UTC Time of Acquisition in seconds]
       
      int   LblId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	                //	[LBL ID]
      for (int i=0;i<8;i++)
          TpCode[i]=(char)(Detected_Frame[BlocStart+shift+5+i]);
        
      double Lat=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+13,1);	                        //	[Latitude]
      double Long=Convert_8Bytes_to_Double(Detected_Frame,BlocStart+shift+21,1);	                //	[Longitude]
      float Altitude=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+29,1);	                //	[Altitude]
      float Range=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+33,1);	                //	[Range]
      float RangeStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+37,1);	            //	[Range Std]
      // 4+1+8+8+8+3*4 = 41, the size of the fields read above.
      shift+=41;    
  
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
      InterpretedFrame= InterpretedFrame+InterpretDouble(LblTime,8);
      InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(LblId);
    
      for (int i=0;i<8;i++)
          if (TpCode[i]!=0)
             InterpretedFrame= InterpretedFrame+TpCode[i];
        
      InterpretedFrame= InterpretedFrame+Info.GetSeparator();
      InterpretedFrame= InterpretedFrame+InterpretDouble(Lat,8);
      InterpretedFrame= InterpretedFrame+InterpretDouble(Long,8);
      InterpretedFrame= InterpretedFrame+InterpretFloat(Altitude,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(Range,3);
      InterpretedFrame= InterpretedFrame+InterpretFloat(RangeStd,3);
             InterpretedFrame= InterpretedFrame+"\n"; 
      // Unlike the printed text, this String keeps all eight chars, zeros included, so the code
      // published on each LBL channel is 8 chars long.
      String sTpCode=new String(TpCode);
      if (GetCurvePlotImplementation())
      {
                 switch (DataID)
                 {
                       case 14:
                              Encod.setValue(228,LblId,1000);
                              Encod.setValue(229,sTpCode,1000);
                              Encod.setValue(230,LblTime,31);
                              Encod.setValue(232,Lat,1);
                              Encod.setValue(233,Long,1);	//	[Longitude]
                              Encod.setValue(234,Altitude,11);		//	[Altitude]
                              Encod.setValue(235,Range,11);		//	[Range]
                              Encod.setValue(236,RangeStd,11);;	//	[Range Std]
                              break;
                       case 15:
                              Encod.setValue(375,LblId,1000);
                              Encod.setValue(376,sTpCode,1000);
                              Encod.setValue(377,LblTime,31);
                              Encod.setValue(379,Lat,1);
                              Encod.setValue(380,Long,1);	//	[Longitude]
                              Encod.setValue(381,Altitude,11);		//	[Altitude]
                              Encod.setValue(382,Range,11);		//	[Range]
                              Encod.setValue(383,RangeStd,11);;	//	[Range Std]
                              break;
                       case 16:
                              Encod.setValue(385,LblId,1000);
                              Encod.setValue(386,sTpCode,1000);
                              Encod.setValue(387,LblTime,31);
                              Encod.setValue(389,Lat,1);
                              Encod.setValue(390,Long,1);	//	[Longitude]
                              Encod.setValue(391,Altitude,11);		//	[Altitude]
                              Encod.setValue(392,Range,11);		//	[Range]
                              Encod.setValue(393,RangeStd,11);;	//	[Range Std]
                              break;           
                       case 17:
                              Encod.setValue(395,LblId,1000);
                              Encod.setValue(396,sTpCode,1000);
                              Encod.setValue(397,LblTime,31);
                              Encod.setValue(399,Lat,1);
                              Encod.setValue(400,Long,1);	//	[Longitude]
                              Encod.setValue(401,Altitude,11);		//	[Altitude]
                              Encod.setValue(402,Range,11);		//	[Range]
                              Encod.setValue(403,RangeStd,11);;	//	[Range Std]
                              break;            
                 }  
       }
       return shift;
    }     
    /**
     * Decodes a 37-byte block: a time in 0.1 ms units, a 1-byte ID, three velocities, sound
     * velocity, altitude and three standard deviations. It returns shift+37. DataID 10 shares ID
     * channel 207 and sound velocity channel 209 with DataID 11 in F_Process_ExtDvlWT, and DataID
     * 21 shares 408 and 275 with DataID 22.
     */
    private int F_Process_ExtDvlBT(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
          double DvlTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
      
          int DvlId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);					//	[Dvl ID]
      
          float Vx=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+5,1);						//	[X (Body)]
          float Vy=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+9,1);	    				//	[Y (Body)]
          float Vz=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+13,1);	    				//	[Z (Body)]
          float SoundVel=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+17,1);	    			//	[Sound velocity]
          float Alti=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+21,1);	    				//	[Altitude]
          float VxStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+25,1);	    				//	[X(Body) Std]
          float VyStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+29,1);	    				//	[Y(Body) Std]
          float VzStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+33,1);						//	[Z(Body) Std]
          // 4+1+8*4 = 37, the size of the fields read above.
          shift+=37;
          
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
          InterpretedFrame= InterpretedFrame+InterpretDouble(DvlTime,8);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DvlId);
          
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vx,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vy,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vz,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(SoundVel,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Alti,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VxStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VyStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VzStd,3);  
          InterpretedFrame= InterpretedFrame+"\n"; 
          
          if (GetCurvePlotImplementation())
          {
              switch (DataID)
              {
                  case 10:
			Encod.setValue(207,DvlId,1000);	//	[Dvl ID]
			Encod.setValue(219,DvlTime,31);	//	[Time of Acquisition in seconds]            
                        Encod.setValue(221,Vx,21);	//	[X (Body)]  
			Encod.setValue(222,Vy,21);	//	[Y (Body)]  
			Encod.setValue(223,Vz,21);	//	[Z (Body)] 
                        Encod.setValue(209,SoundVel,21);	//	[Sound velocity]  
			Encod.setValue(208,Alti,11);	//	[Altitude] 
                        Encod.setValue(224,VxStd,21);	//	[X (Body) Std]  
			Encod.setValue(225,VyStd,21);	//	[Y (Body) Std] 
			Encod.setValue(226,VzStd,21);	//	[Z (Body) Std] 
                        break;
                  case 21:
			Encod.setValue(408,DvlId,1000);	//	[Dvl ID]
			Encod.setValue(285,DvlTime,31);	//	[Time of Acquisition in seconds]            
                        Encod.setValue(287,Vx,21);	//	[X (Body)]  
			Encod.setValue(288,Vy,21);	//	[Y (Body)]  
			Encod.setValue(289,Vz,21);	//	[Z (Body)] 
                        Encod.setValue(275,SoundVel,21);	//	[Sound velocity]  
			Encod.setValue(274,Alti,11);	//	[Altitude] 
                        Encod.setValue(290,VxStd,21);	//	[X (Body) Std]  
			Encod.setValue(291,VyStd,21);	//	[Y (Body) Std] 
			Encod.setValue(292,VzStd,21);	//	[Z (Body) Std] 
                        break;
                      
              }
          }
          return shift;
  
    }    
    /**
     * Decodes a 33-byte block, the ExtDvlBT layout without the altitude float, so the standard
     * deviations start at offset 21 instead of 25. It returns shift+33. DataID 11 and 22 select
     * the channel groups.
     */
    private int F_Process_ExtDvlWT(int DataID,byte[] Detected_Frame,int BlocStart,int shift)
    {
          double DvlTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
          
          int DvlId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	//	[Dvl ID]
          
          float Vx=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+5,1);		//	[X (Body)]
          float Vy=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+9,1);	    	//	[Y (Body)]
          float Vz=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+13,1);	    	//	[Z (Body)]
          float SoundVel=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+17,1);	//	[Sound velocity]
          float VxStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+21,1);	    //	[X(Body) Std]
          float VyStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+25,1);	    //	[Y(Body) Std]
          float VzStd=Convert_4Bytes_to_Float(Detected_Frame,BlocStart+shift+29,1);	    //	[Z(Body) Std]
          // 4+1+7*4 = 33, the size of the fields read above.
          shift+=33;
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
          InterpretedFrame= InterpretedFrame+InterpretDouble(DvlTime,8);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DvlId);
          
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vx,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vy,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(Vz,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(SoundVel,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VxStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VyStd,3);
          InterpretedFrame= InterpretedFrame+InterpretFloat(VzStd,3); 
          InterpretedFrame= InterpretedFrame+"\n"; 
          
          if (GetCurvePlotImplementation())
          {
                              switch (DataID)
                             {
                                 case 11: //WT
                                      Encod.setValue(207,DvlId,1000);	//	[Dvl ID]
		                      Encod.setValue(210,DvlTime,31);	//	[Time of Acquisition in seconds]
		                      Encod.setValue(212,Vx,21);		//	[X (Body)]
		                      Encod.setValue(213,Vy,21);		//	[Y (Body)]
                                      Encod.setValue(214,Vz,21);		//	[Z (Body)]
                                      Encod.setValue(209,SoundVel,21);		//	[Sound velocity]
                                      Encod.setValue(215,VxStd,21);		//	[X (Body) Std]
                                      Encod.setValue(216,VyStd,21);		//	[Y (Body) Std]
                                      Encod.setValue(217,VzStd,21);; 
                                      break;
                                 case 22: //WT
                                      Encod.setValue(408,DvlId,1000);	//	[Dvl ID]
		                      Encod.setValue(276,DvlTime,31);	//	[Time of Acquisition in seconds]
		                      Encod.setValue(278,Vx,21);		//	[X (Body)]
		                      Encod.setValue(279,Vy,21);		//	[Y (Body)]
                                      Encod.setValue(280,Vz,21);		//	[Z (Body)]
                                      Encod.setValue(275,SoundVel,21);		//	[Sound velocity]
                                      Encod.setValue(281,VxStd,21);		//	[X (Body) Std]
                                      Encod.setValue(282,VyStd,21);		//	[Y (Body) Std]
                                      Encod.setValue(283,VzStd,21);; 
              }
          }
          return shift;
    }  
    /**
     * Decodes a 9-byte block: a time in 0.1 ms units, a 1-byte ID and an unsigned 32-bit count. It
     * returns shift+9. DataID 18, 19 and 20 publish to channels 715-717, 718-720 and 721-723.
     */
    private int F_Process_EventsMarker(int DataID,int Version,byte[] Detected_Frame,int BlocStart,int shift)
    {
          double EventTime=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift,1)*1E-4;	//	[Time of Acquisition in seconds]
        
          int    EventId=Convert_1Byte_to_UnsignedInt(Detected_Frame,BlocStart+shift+4,1);	//	[EventId]
            
          long EventCount=Convert_4Bytes_to_UnsignedInt(Detected_Frame,BlocStart+shift+5,1);		//	[EventCount]
          shift+=9;
         
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EXT_DATA_ID);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(DataID); 
          InterpretedFrame= InterpretedFrame+InterpretDouble(EventTime,8);
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt(EventId);
          // The count is cast to int for the text, so counts above 2147483647 print negative:
          // 3000000000 shows as -1294967296. The channel receives the long value.
          InterpretedFrame= InterpretedFrame+InterpretIntegerAsInt((int)EventCount);
        
          InterpretedFrame= InterpretedFrame+"\n"; 
         // The same fields are also written to standard output with the prefix Event, once for
         // each event block decoded.
         System.out.println("Event "+InterpretIntegerAsInt(EXT_DATA_ID)+InterpretIntegerAsInt(DataID)+InterpretDouble(EventTime,8)+InterpretIntegerAsInt(EventId)+InterpretIntegerAsInt((int)EventCount)+"\n");
    
          if (GetCurvePlotImplementation())
          {
                   switch (DataID)
                   {
                          case 18:
                                   Encod.setValue(715,EventId,1000);
                                   Encod.setValue(716,EventTime,31);
                                   Encod.setValue(717,EventCount,1000);
                                   break;   
                         case 19:
                                   Encod.setValue(718,EventId,1000);
                                   Encod.setValue(719,EventTime,31);
                                   Encod.setValue(720,EventCount,1000);
                                   break;   
                        case 20:
                                   Encod.setValue(721,EventId,1000);
                                   Encod.setValue(722,EventTime,31);
                                   Encod.setValue(723,EventCount,1000);
                                   break;              
                   }
          }
          return shift;
    }

  
}
