package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

//******************************************************************************
//******************************************************************************
/** SAS v2 decoder
*/
public class SAS2_Decoder extends Decoder
{
//*********************************************************
// Protected attributes
//*********************************************************
private Encoder Encod; // Variables for plotting curves

//*********************************************************
// Public methods
//*********************************************************
public SAS2_Decoder(Encoder Encod)
{
 this.Encod=Encod;
 SetCurvePlotImplementation(true);
 // Define the start pattern (1 bytes)
 int Start_Blk_Length=1;
 byte Start_Blk[] = new byte[Start_Blk_Length];
 Start_Blk[0]=(byte)0x24;
 // Define the complete frame length
 int Length_Blk = 106;
 // Perform Initialisation of the current Decoder
 int Seek_Length=0; // minimum length to seek before joker
 DecodeInit(Seek_Length,Length_Blk,Start_Blk,Start_Blk_Length);
}
//*********************************************************
/** Return the Headings of the fields of this Decoder */
public String GetFileHeading()
{
 String sep=Info.GetSeparator();
 return    "Time(s)"
    +sep+  "AlgoStatus1"
    +sep+  "AlgoStatus2"
    +sep+  "AlgoStatus3"
    +sep+  "SysStatus1"
    +sep+  "SysStatus2"
    +sep+  "SensorStatus1"
    +sep+  "SensorStatus2"
    +sep+  "Heading(\u00b0)"
    +sep+  "Roll(\u00b0)"
    +sep+  "Pitch(\u00b0)"
    +sep+  "Latitude(\u00b0)"
    +sep+  "Longitude(\u00b0)"
    +sep+  "Heave(m)"
    +sep+  "VitEst(m/s)"
    +sep+  "VitNord(m/s)"
    +sep+  "VitUp(m/s)"
    +sep+  "DVLAlti(m)"
    +sep+  "CTDAlti(m)"
    +sep+  "SoundSpeed(m/s)"
    +sep+  "LatStdDev(m)"
    +sep+  "LongStdDev(m)"
    +sep+  "LatLongStdDev(m2)"
    +sep+  "CRC"
   ;
}

//*********************************************************
/** This method is called after the Extraction of a whole frame (specific to
 * the Decoder). This method is normally used for the Interpretation
 * of the Decoded_Frame that has been just extracted.
 * However, other actions can be performed such as a verification
 * by setting an Error for specific bits of the frame. Or, the
 * method can skip the Interpretation if the output file has already
 * been written and simply increment the frame index.
 * The method must return a Negative value if the end of the frame
 * does not contain anything of interest and the Decoder can continue
 * on next bytes (typically after an event character)...
 * The frame is thus useless.
 */
public int InterpretFrame(byte[] Decoded_Frame,int Lenght)
{
 // Only the start byte 0x24 is verified; no CRC comparison is made, and the CRC value is only
 // decoded.
 if (Bytes_Frame[0]!=(byte)0x24) return -1;

 // BCD coded time stamp
 int Day               = 10*((Bytes_Frame[2]>>4)&0x00F)+(Bytes_Frame[2]&0x00F);
 int Hour              = 10*((Bytes_Frame[3]>>4)&0x00F)+(Bytes_Frame[3]&0x00F);
 int Minutes           = 10*((Bytes_Frame[4]>>4)&0x00F)+(Bytes_Frame[4]&0x00F);
 int Seconds           = 10*((Bytes_Frame[5]>>4)&0x00F)+(Bytes_Frame[5]&0x00F);
 int CentiSeconds      = 10*((Bytes_Frame[6]>>4)&0x00F)+(Bytes_Frame[6]&0x00F);
 int CentiMicroSeconds = 10*((Bytes_Frame[7]>>4)&0x00F)+(Bytes_Frame[7]&0x00F);
 int MicroSeconds      = 10*((Bytes_Frame[8]>>4)&0x00F)+(Bytes_Frame[8]&0x00F);
 // Seconds are counted from the start of day 0, e.g. day 2 at 01:00:05 gives 2*86400 + 3600 + 5 =
 // 176405 s.
 double dsec = Day*24.0*3600.0 + Hour*3600.0 + Minutes*60.0 + Seconds;
 // Bytes 6, 7 and 8 add hundredths, ten-thousandths and millionths, so 0x12 0x34 0x56 adds 0.12 +
 // 0.0034 + 0.000056 s.
 dsec += 0.01*CentiSeconds + 0.0001*CentiMicroSeconds + 1e-06*MicroSeconds;

 // Status words are read as unsigned 32-bit into long to keep values above 2^31 non-negative.
 long AlgoStatus1    = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,9,1);
 long AlgoStatus2    = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,13,1);
 long AlgoStatus3    = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,17,1);
 long SysStatus1     = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,21,1);
 long SysStatus2     = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,25,1);
 long SensorStatus1  = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,29,1);
 long SensorStatus2  = Convert_4Bytes_to_UnsignedInt(Bytes_Frame,33,1);
 // Angles arrive in radians and are converted to degrees; position uses 8-byte doubles to keep
 // sub-meter resolution.
 float Heading = (float) (180.0/Math.PI*Convert_4Bytes_to_Float(Bytes_Frame,37,1));
 float Roll    = (float) (180.0/Math.PI*Convert_4Bytes_to_Float(Bytes_Frame,41,1));
 float Pitch   = (float) (180.0/Math.PI*Convert_4Bytes_to_Float(Bytes_Frame,45,1));
 double Latitude      = (180.0/Math.PI*Convert_8Bytes_to_Double(Bytes_Frame,49,1));
 double Longitude     = (180.0/Math.PI*Convert_8Bytes_to_Double(Bytes_Frame,57,1));
 float Heave   = Convert_4Bytes_to_Float(Bytes_Frame,65,1);
 float VelEast = Convert_4Bytes_to_Float(Bytes_Frame,69,1);
 float VelNorth = Convert_4Bytes_to_Float(Bytes_Frame,73,1);
 float VelVertical = Convert_4Bytes_to_Float(Bytes_Frame,77,1);
 float DVLAltitude = Convert_4Bytes_to_Float(Bytes_Frame,81,1);
 float CTDAltitude = Convert_4Bytes_to_Float(Bytes_Frame,85,1);
 // Sound speed is an unsigned 16-bit count divided by 10 when sent to the plot, so 15000 gives
 // 1500.0 m/s.
 float CTDSoundSpeed = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,89,1);
 float LatStd      = Convert_4Bytes_to_Float(Bytes_Frame,91,1);
 float LongStd     = Convert_4Bytes_to_Float(Bytes_Frame,95,1);
 float LatLongCov  = Convert_4Bytes_to_Float(Bytes_Frame,99,1);
 int CRC           = Convert_2Bytes_to_UnsignedInt(Bytes_Frame,103,1);

 // PostProcess This Frame
 if (GetCurvePlotImplementation()) {
  Encod.setValue(101 , dsec                   ,31);
  // The cast to int keeps the bit pattern, so hex text shows all 32 bits even above 2^31.
  Encod.setValue(606 , Integer.toHexString((int)AlgoStatus1  ),1000);
  Encod.setValue(607 , Integer.toHexString((int)AlgoStatus2  ),1000);
  Encod.setValue(608 , Integer.toHexString((int)AlgoStatus3  ),1000);
  Encod.setValue(600 , Integer.toHexString((int)SysStatus1   ),1000);
  Encod.setValue(601 , Integer.toHexString((int)SysStatus2   ),1000);
  Encod.setValue(603 , Integer.toHexString((int)SensorStatus1),1000);
  Encod.setValue(604 , Integer.toHexString((int)SensorStatus2),1000);
  Encod.setValue(103 , (float)Heading         ,1);
  Encod.setValue(104 ,          Roll          ,1);
  Encod.setValue(105 ,         Pitch         ,1);
  Encod.setValue(124 , Latitude        ,1);
  Encod.setValue(125 , Longitude      ,1);
  Encod.setValue(148 , Heave                   ,11); // in m
  Encod.setValue(129 , LatStd                 ,11); // in m
  Encod.setValue(130 , LongStd                 ,11);
  Encod.setValue(132 , LatLongCov             ,301);
  Encod.setValue(136 , VelNorth               ,21);
  Encod.setValue(137 , VelEast                ,21);
  Encod.setValue(138 , VelVertical            ,21);
  Encod.setValue(246 , CTDAltitude            ,11);
  Encod.setValue(208 , DVLAltitude            ,11); // in m
  Encod.setValue(206 , CTDSoundSpeed/10.0F     ,21);
  VelnoDexFrame.FrameReady = true;
 }

 // One column per heading field
 InterpretedFrame = InterpretDouble(dsec);
 InterpretedFrame+= InterpretLongAsHex(AlgoStatus1);
 InterpretedFrame+= InterpretLongAsHex(AlgoStatus2);
 InterpretedFrame+= InterpretLongAsHex(AlgoStatus3);
 InterpretedFrame+= InterpretLongAsHex(SysStatus1);
 InterpretedFrame+= InterpretLongAsHex(SysStatus2);
 InterpretedFrame+= InterpretLongAsHex(SensorStatus1);
 InterpretedFrame+= InterpretLongAsHex(SensorStatus2);
 InterpretedFrame+= InterpretFloat(Heading);
 InterpretedFrame+= InterpretFloat(Roll);
 InterpretedFrame+= InterpretFloat(Pitch);
 InterpretedFrame+= InterpretDouble(Latitude);
 InterpretedFrame+= InterpretDouble(Longitude);
 InterpretedFrame+= InterpretFloat(Heave);
 InterpretedFrame+= InterpretFloat(VelEast);
 InterpretedFrame+= InterpretFloat(VelNorth);
 InterpretedFrame+= InterpretFloat(VelVertical);
 InterpretedFrame+= InterpretFloat(DVLAltitude);
 InterpretedFrame+= InterpretFloat(CTDAltitude);
 InterpretedFrame+= InterpretFloat(CTDSoundSpeed/10.0F);
 InterpretedFrame+= InterpretFloat(LatStd);
 InterpretedFrame+= InterpretFloat(LongStd);
 InterpretedFrame+= InterpretFloat(LatLongCov);
 InterpretedFrame+= InterpretIntegerAsHex(CRC);
 InterpretedFrame_AddToList(InterpretedFrame);

 return 0; // OK
}

//*****************************************************
//*****************************************************
}
