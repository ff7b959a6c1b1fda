package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * The class RDI_PD4_Decoder decodes RDI PD4 binary frames.
 */
public class RDI_PD4_Decoder extends Decoder
{
	private Encoder Encod;
	
	public RDI_PD4_Decoder(Encoder Encod)
	{
		// Set Encoder
		this.Encod = Encod;
		// Set if Decoder have to display Curve
		SetCurvePlotImplementation(false);
		int Start_Blk_Length = 2;
		byte [] Start_Blk = new byte[Start_Blk_Length];
		// get Start Block
		Start_Blk[0]= 0x7D;
		// The frame is 47 bytes starting with these two bytes; all offsets below index into it.
		Start_Blk[1]= 0x00;
		int Length_Blk = 47;
		// Init
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	@Override
	public String GetFileHeading()
	{
		String sep = Info.GetSeparator();

		return "SystemConf"+sep+
		"X_BT_velocity"+sep+"Y_BT_velocity"+sep+"Z_BT_velocity"+sep+
		"X_WT_velocity"+sep+"Y_WT_velocity"+sep+"Z_WT_velocity"+sep+
		"Beam1RangeToBottom"+sep+"Beam2RangeToBottom"+sep+"Beam3RangeToBottom"+sep+"Beam4RangeToBottom"+sep+
		"SoundOfSpeed";
	}

	@Override
	public int InterpretFrame(byte Decoded_Frame[], int Lenght)
	{
		// System Configuration
		int SystConf = Convert_1Byte_to_SignedInt(Decoded_Frame, 4, 0) / 64;
		
		// Bottom tracking velocities
		int X_BT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 5, 0);
		int Y_BT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 7, 0);
		int Z_BT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 9, 0);
		
        // Convert from mm/s into m/s
		double X_BT_velocity_m = X_BT_velocity*0.001;
		double Y_BT_velocity_m = Y_BT_velocity*0.001;
		double Z_BT_velocity_m = Z_BT_velocity*0.001;
		
		// Water tracking velocities
		int X_WT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 22, 0);
		int Y_WT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 24, 0);
		int Z_WT_velocity = Convert_2Bytes_to_SignedInt(Decoded_Frame, 26, 0);
		
        // Convert from mm/s into m/s
		double X_WT_velocity_m = X_WT_velocity*0.001;
		double Y_WT_velocity_m = Y_WT_velocity*0.001;
		double Z_WT_velocity_m = Z_WT_velocity*0.001;
		
		// Beam 1 range to bottom
		int B1_RangeToBottom = Convert_2Bytes_to_SignedInt(Decoded_Frame, 13, 0);
		// Beam 2 range to bottom
		int B2_RangeToBottom = Convert_2Bytes_to_SignedInt(Decoded_Frame, 15, 0);
		// Beam 3 range to bottom
		int B3_RangeToBottom = Convert_2Bytes_to_SignedInt(Decoded_Frame, 17, 0);
		// Beam 4 range to bottom
		int B4_RangeToBottom = Convert_2Bytes_to_SignedInt(Decoded_Frame, 19, 0);
		
        // Convert from cm into meter
		double B1_RangeToBottom_m = B1_RangeToBottom*0.01;
		double B2_RangeToBottom_m = B2_RangeToBottom*0.01;
		double B3_RangeToBottom_m = B3_RangeToBottom*0.01;
		double B4_RangeToBottom_m = B4_RangeToBottom*0.01;

		// Sound of speed
		int SoundOfSpeed = Convert_2Bytes_to_SignedInt(Decoded_Frame, 41, 0);
		
		//Print extracted data to file (one line)
		InterpretedFrame = InterpretIntegerAsInt(SystConf);
		InterpretedFrame += InterpretDouble(X_BT_velocity_m);
		InterpretedFrame += InterpretDouble(Y_BT_velocity_m);
		InterpretedFrame += InterpretDouble(Z_BT_velocity_m);
		InterpretedFrame += InterpretDouble(X_WT_velocity_m);
		InterpretedFrame += InterpretDouble(Y_WT_velocity_m);
		InterpretedFrame += InterpretDouble(Z_WT_velocity_m);
		InterpretedFrame += InterpretDouble(B1_RangeToBottom_m);
		InterpretedFrame += InterpretDouble(B2_RangeToBottom_m);
		InterpretedFrame += InterpretDouble(B3_RangeToBottom_m);
		InterpretedFrame += InterpretDouble(B4_RangeToBottom_m);
		// The speed of sound is written as read from the frame, with no unit conversion.
		InterpretedFrame +=InterpretIntegerAsInt(SoundOfSpeed);
		
		// for text display and log file
		InterpretedFrame_AddToList(InterpretedFrame);		
		
		return 0;
	}

}
