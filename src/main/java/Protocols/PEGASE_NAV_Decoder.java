/*
 * Decodes fixed 40-byte binary navigation frames, found by an 8-byte start sequence, into a
 * separator-delimited text line and into plot values. The constructor registers the frame layout
 * with the base decoder. GetFileHeading supplies column titles in the same order that
 * InterpretFrame writes its values. InterpretFrame reads ten 4-byte fields from the inherited
 * buffer Bytes_Frame. When the block is marked not valid it dumps them raw in hex; otherwise it
 * scales them to units and pushes them to the shared Encoder.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class PEGASE_NAV_Decoder extends  Decoder
{
	/** Variable globale du chaque protocole.
	 * définie par le constructeur. */
	private Encoder Encod;
	/**
	 * Keeps the Encoder so InterpretFrame can push scaled values to it; plotting is switched on
	 * here, so the plot branch runs for valid frames.
	 */
	public PEGASE_NAV_Decoder(Encoder Encod)
	{
		this.Encod=Encod;
		/** Active l'affichage des courbes */
		SetCurvePlotImplementation(true);
		/* Sequence d'octets donnant debut de Frame. */
		final int Start_Blk_Length=8;
		final byte[] Start_Blk= new byte[Start_Blk_Length];
		// Premier champs :
		Start_Blk[0]=(byte)0x00; Start_Blk[1]=(byte)0x00; Start_Blk[2]=(byte)0x00; Start_Blk[3]=(byte)0x65;
		// Point debut
		Start_Blk[4]=(byte)0x00; Start_Blk[5]=(byte)0x00; Start_Blk[6]=(byte)0x00; Start_Blk[7]=(byte)0x28;
		/* Taille fixe de la trame */
		final int Length_Blk=40;
		// Length_Blk fixes each frame at 40 bytes, which covers the ten 4-byte fields read at
		// offsets 0 to 36.
		DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);
		
	}
	
	public String GetFileHeading()
	{
		// Column titles follow the exact order of the values appended in InterpretFrame, so adding
		// or moving a field means changing both; char 0x00B0 is the degree sign.
		String sep=Info.GetSeparator();
		String EnTete;
		EnTete="msgid"+sep+
		       "msglength"+sep+
		       "Day(in year)"+sep+
		       "Time(tenth of s)"+sep+
		       "Heading("+((char) 0x00B0)+")"+sep+
		       "XV1Speed(knots)"+sep+
		       "EMLOGSpeed(knots)"+sep+
		       "Depth(m)"+sep+
		       "Latitude("+((char) 0x00B0)+")"+sep+
		       "Longitude("+((char) 0x00B0)+")";
		return EnTete;
	}
		
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
	{ 
		int block_notvalid=0;
		long msgid=Convert_4Bytes_to_UnsignedInt(Bytes_Frame,0,1);
		long msglength=Convert_4Bytes_to_UnsignedInt(Bytes_Frame,4,1);
		// A 0xFF first byte in the day field marks the block as not valid, which selects the raw
		// hex dump and skips plotting entirely.
		if (Bytes_Frame[8] == (byte) 0xFF) block_notvalid =1;

	
		if (block_notvalid ==1)
		{ // interpretation simplifiee
			long day=      Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 8,1);
			long time=      Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 12, 1);
			long heading=    Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 16, 1);
			long xv1speed=   Convert_4Bytes_to_SignedInt(Bytes_Frame, 20, 1);
			long emlogspeed= Convert_4Bytes_to_SignedInt(Bytes_Frame, 24, 1);
			long altitude=   Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 28, 1);
			long latitude=   Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 32, 1);
			long longitude=  Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 36, 1);
			
			InterpretedFrame =  InterpretIntegerAsInt((int) msgid);
			InterpretedFrame += InterpretIntegerAsInt((int) msglength);
			InterpretedFrame += InterpretIntegerAsHex((int) day);    // 8
			InterpretedFrame += InterpretIntegerAsHex((int)time); // 12
			InterpretedFrame += InterpretIntegerAsHex((int)heading);        // 16 
			InterpretedFrame += InterpretIntegerAsHex((int)xv1speed);       // 20
			InterpretedFrame += InterpretIntegerAsHex((int)emlogspeed);     // 24
			InterpretedFrame += InterpretIntegerAsHex((int)altitude);       // 28
			InterpretedFrame += InterpretIntegerAsHex((int)latitude);       // 32
			InterpretedFrame += InterpretIntegerAsHex((int)longitude);      // 36
		}
		else
		{ // Interpretation totale
			long day= Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 8,1);                      // 8
			// Raw counts are scaled to units. Time 123 gives 12.3 s, heading 16384 gives
			// 16384*180/32768 = 90 degrees, and a signed speed of -250 gives -2.5 knots.
			float time=      (float)(Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 12, 1))/10;    // 12
			float heading= (float)(Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 16, 1)*180.0/(32768.0));          // 16
			float xv1speed= (float)(Convert_4Bytes_to_SignedInt(Bytes_Frame, 20, 1)*0.01);                      // 20
			float emlogspeed=(float)( Convert_4Bytes_to_SignedInt(Bytes_Frame, 24, 1)*0.01);                      // 24
			int altitude= (int)(Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 28, 1));                         // 28
			// Latitude uses 2^31 counts per 180 degrees and is read unsigned, so values from 180 up
			// are folded back by subtracting 360.
			double latitude= (float)(Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 32, 1)*180.0/(2147483648.0)); // 32
			// For example, a raw value of 3221225472 scales to 270 and becomes -90 after this
			// step; longitude below is folded the same way.
			if (latitude >=180.0) latitude-=360.0; // Correction ambiguite des -90/-90.
			double longitude= (float)(Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 36, 1)*180.0/(2147483648.0));        
			if (longitude >=180.0) longitude-=360.0; // Correction ambiguite des -180/-180.

			
			InterpretedFrame = InterpretIntegerAsInt((int) msgid);
			InterpretedFrame += InterpretIntegerAsInt((int) msglength);
			InterpretedFrame += InterpretIntegerAsInt((int) day);        // 8
			InterpretedFrame += InterpretFloat(time,3);               // 12
			InterpretedFrame += InterpretFloat(heading,103);          // 16
			InterpretedFrame += InterpretFloat(xv1speed,133);         // 20
			InterpretedFrame += InterpretFloat(emlogspeed,241);       // 24
			InterpretedFrame += InterpretFloat(altitude,126);         // 28
			InterpretedFrame += InterpretDouble(latitude,124);        // 32
			InterpretedFrame += InterpretDouble(longitude,125);       // 36

			if (GetCurvePlotImplementation() == true)
			{  
				// Altitude is negated before it reaches the plot, and FrameReady is raised only
				// after all eight values have been set.
				Encod.setValue(155, day, 1000);
				Encod.setValue(100, time, 31);
				Encod.setValue(103, heading, 1);
				Encod.setValue(133, xv1speed, 25);
				Encod.setValue(241, emlogspeed, 25);
				Encod.setValue(126, -altitude, 11); // M
				Encod.setValue(124, latitude, 1);
				Encod.setValue(125, longitude, 1);
				VelnoDexFrame.FrameReady=true;
			}
		}
		// Both branches append the line, so invalid blocks still appear in the output, as hex.
		InterpretedFrame_AddToList(InterpretedFrame);
		return 0; // Pas de pb.
	}
	
}
