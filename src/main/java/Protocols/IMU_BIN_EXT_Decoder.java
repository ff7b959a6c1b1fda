package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * Decoder for frames that start with 0x24 0x00 and carry a timestamp, date, clock counts, per-axis
 * float values, status words and one temperature sample.
 */
public class IMU_BIN_EXT_Decoder extends Decoder {
/* *****************************************************************************
* Class constructor is used to initialize the detection mechanism of frames.
********************************************************************************/
  
  	private Encoder Encod;
  
  	// Class constructor
  	public IMU_BIN_EXT_Decoder(Encoder Encod){
			this.Encod = Encod;  // Object reference kept for GUI update.
			// Curve plotting stays off here, so no values are pushed to the Encoder, which is only
			// kept as a reference.
			SetCurvePlotImplementation(false);  // Set to true if the protocol supports a curve plot
    	// detection automata initialization ****************************************
		
			byte[] Start_Blk = new byte[2];
			int Start_Blk_Length = 2;
			int Length_Blk;

			Start_Blk[0] = 0x24; Start_Blk[1] = 0x00;
    	Length_Blk = 51;
			
			// The start sequence and block length registered here decide which frames reach
			// InterpretFrame; changing either changes what gets detected.
			DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

  	
  	// Declareation of the frame field
  	@Override
  	public String GetFileHeading() {
  			// Create field headers
  			String sep=Info.GetSeparator(); //separator used in the csv file
  			// The column order must match the order of the appends in InterpretFrame, or values
  			// land under the wrong headings.
  			return "TimeStamp"+sep+"Year"+sep+"Month"+sep+"Day"+sep+"IMU_FPGACLK"+sep+"PPS_FPGACLK"+sep+"XV1_Rot"+sep+"XV2_Rot"+sep
  					+"XV3_Rot"+sep+"XV1_Spd_Var"+sep+"XV2_Spd_Var"+sep+"XV3_Spd_Var"+sep+"INS_Sensor_Stat1"+sep+"INS_Sys_Stat1"
  					+sep+"Temp_Idx"+sep+"Temp_Val";
  	}


    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
        // Interpret detected frame and create InterpretedFrame string.
        // Variable declaration
        long TimeStamp;
        int Year,Month,Day,Temp_Idx;
        long IMU_FPGACLK, PPS_FPGACLK, INS_Sensor_Stat1, INS_Syst_Stat1;
        float XV1_Rot, XV2_Rot, XV3_Rot, XV1_SpdVar, XV2_SpdVar, XV3_SpdVar, Temp_Val;
        
        //Interpretation
        TimeStamp=Convert_8Bytes_to_UnsignedInt(Bytes_Frame,2,1);
        // Each offset below starts where the previous field ends, so widening one field means
        // shifting every offset after it.
        Year=Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 10,1);
        Month=Convert_1Byte_to_UnsignedInt(Bytes_Frame, 12, 1);
        Day=Convert_1Byte_to_UnsignedInt(Bytes_Frame, 13, 1);
        IMU_FPGACLK=Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 14, 1);
        PPS_FPGACLK=Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 18, 1);
        XV1_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 22, 1);
        XV2_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 26, 1);
        XV3_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 30, 1);
        XV1_SpdVar=Convert_4Bytes_to_Float(Bytes_Frame, 34, 1);
        XV2_SpdVar=Convert_4Bytes_to_Float(Bytes_Frame, 38, 1);
        XV3_SpdVar=Convert_4Bytes_to_Float(Bytes_Frame, 42, 1);
        INS_Sensor_Stat1=Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 46, 1);
        // This status word is read as 4 bytes, like the one before it, so the temperature
        // index comes after it at 54.
        INS_Syst_Stat1=Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 50, 1);
        Temp_Idx=Convert_1Byte_to_UnsignedInt(Bytes_Frame, 54, 1);
        Temp_Val=Convert_4Bytes_to_Float(Bytes_Frame, 55, 1);

        
        //Structuration
        //Appli fields in the correct order as listed inside the file header.
        InterpretedFrame = InterpretLongAsLong(TimeStamp); 
        InterpretedFrame +=	InterpretIntegerAsInt(Year);
        InterpretedFrame +=	InterpretIntegerAsInt(Month);
        InterpretedFrame +=	InterpretIntegerAsInt(Day);
        InterpretedFrame +=	InterpretLongAsLong(IMU_FPGACLK);
        InterpretedFrame +=	InterpretLongAsLong(PPS_FPGACLK);
        // The second argument is an identifier paired with each value; the rotation and speed
        // columns use distinct ones.
        InterpretedFrame +=	InterpretFloat(XV1_Rot,312);
        InterpretedFrame +=	InterpretFloat(XV2_Rot,313);
        InterpretedFrame +=	InterpretFloat(XV3_Rot,314);
        InterpretedFrame +=	InterpretFloat(XV1_SpdVar,309);
        InterpretedFrame +=	InterpretFloat(XV2_SpdVar,310);
        InterpretedFrame +=	InterpretFloat(XV3_SpdVar,311);
        // Status words are written in hex so individual bits stay readable in the CSV.
        InterpretedFrame +=	InterpretLongAsHex(INS_Sensor_Stat1);
        InterpretedFrame +=	InterpretLongAsHex(INS_Syst_Stat1);
        InterpretedFrame +=	InterpretIntegerAsInt(Temp_Idx);
        InterpretedFrame +=	InterpretFloat(Temp_Val);
        
        
        InterpretedFrame_AddToList(InterpretedFrame);
        
        // Always returns 0; no validation is done on this frame type.
        return 0;
    }
}
