/*
 * Decodes a 207-byte binary navigation frame and hands each value to the Encoder under a numeric
 * key. The constructor gives the base Decoder the 2-byte "LM" start pattern and the frame length.
 * InterpretFrame checks a byte-sum checksum, the two header bytes and the version, then reads
 * fields at fixed offsets from the inherited Bytes_Frame buffer. Nothing is added to the
 * interpreted-frame list. A valid frame always sends its header, time and status to Encod. The
 * other values are sent only while curve plotting is on, with the external-position fields keyed
 * by a convention byte, and VelnoDexFrame.FrameReady is raised after them.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LM_NAV_Decoder  extends Decoder {
    /**
     * Receives every decoded value; it is set once in the constructor, and if it is null the first
     * setValue call in InterpretFrame throws.
     */
    private Encoder Encod ;

    public LM_NAV_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        // Curve plotting is turned on; InterpretFrame sends most fields, and raises FrameReady,
        // only while this flag is set.
        SetCurvePlotImplementation(true);
        
        //Starting block para deteccion de datos validos
        int Start_Blk_Length=2;
        byte Start_Blk[]= new byte[Start_Blk_Length];
        Start_Blk[0]=(byte)76;  //L
        Start_Blk[1]=(byte)77;  //M
        
        // 205 data bytes followed by a 2-byte checksum at offsets 205 and 206.
        int Length_Blk=207;

        DecodeInit(  0,  Length_Blk,  Start_Blk, Start_Blk_Length) ;
    }

 // LM NAV
 public String GetFileHeading() {
   // Asking for the heading also sets Info's shared separator to a tab; a fixed note is returned
   // instead of column names.
   String sep = "\t";
   Info.SetSeparator(sep);
  return
   
    "Standard decoding only";
  
  }
 /**
  * Returns -1 on a failed check, leaving the error text in InterpretedFrame, and 0 once the frame
  * has been sent to Encod.
  */
 public int InterpretFrame(byte Detected_Frame[], int Lenght) {
     
     //Primero comprobar el checksum
     int Chk=0x0; 
     // The checksum is the plain sum of bytes 0 to 204 taken as unsigned: &255 turns a signed byte
     // of -1 back into 255. The sum is at most 205*255 = 52275, so it fits the 2-byte field
     // without wrapping; a frame starting 76, 77, 1 gets 154 from those three bytes.
     for (int i=0; i<205; i++)
          Chk+=((int)Bytes_Frame[i])&255;
     // The received checksum sits in the last two bytes, read with the same trailing 1 that every
     // multi-byte read in this method passes.
     int ChkRec=Convert_2Bytes_to_UnsignedInt(Detected_Frame,205,1); 
     //Si no coincide el checksum calculado con el recuperado
     if(Chk!=ChkRec)
       {
       // This mismatch alone is also printed to standard output.
       System.out.print("Checksum error\n");  
       InterpretedFrame=InterpretString("Checksum error");
       return -1;
       }
     //Si el header no es el correcto
     if (Bytes_Frame[0]!=76)
         {
         InterpretedFrame=InterpretString("Header 1 error");
         return -1;
         }
     if (Bytes_Frame[1]!=77)
         {
         InterpretedFrame=InterpretString("Header 2 error");
         return -1;
         }
     //Si la versión no es la correcta
     if(Bytes_Frame[2]!=1)
         {
         InterpretedFrame=InterpretString("Version error");
         return -1;
         }
     
     // Raw unsigned count scaled by 0.0001; a raw 123456 gives 12.3456.
     double Time= 0.0001*Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 3, 1);
     // Read as signed; Integer.toHexString below prints its two's-complement bits, so -1 is sent
     // as 0xffffffff.
     int UserStatus= Convert_4Bytes_to_SignedInt(Bytes_Frame, 7, 1);
     // Floats run every 4 bytes from offset 11 to AltitudeSD at 111; Latitude and Longitude are
     // 4-byte floats here.
     float Heading= Convert_4Bytes_to_Float(Bytes_Frame, 11, 1);
     float HeadingSD= Convert_4Bytes_to_Float(Bytes_Frame, 15, 1);
     float PolarHeading= Convert_4Bytes_to_Float(Bytes_Frame, 19, 1);
     float PolarHeadingSD= Convert_4Bytes_to_Float(Bytes_Frame, 23, 1);
     float Yaw= Convert_4Bytes_to_Float(Bytes_Frame, 27, 1);
     float YawSD= Convert_4Bytes_to_Float(Bytes_Frame, 31, 1);
     float Roll= Convert_4Bytes_to_Float(Bytes_Frame, 35, 1);
     float RollSD= Convert_4Bytes_to_Float(Bytes_Frame, 39, 1);
     float Pitch= Convert_4Bytes_to_Float(Bytes_Frame, 43, 1);
     float PitchSD= Convert_4Bytes_to_Float(Bytes_Frame, 47, 1);
     float HeadingRate= Convert_4Bytes_to_Float(Bytes_Frame, 51, 1);
     float HeadingRateSD= Convert_4Bytes_to_Float(Bytes_Frame, 55, 1);
     float RollRate= Convert_4Bytes_to_Float(Bytes_Frame, 59, 1);
     float RollRateSD= Convert_4Bytes_to_Float(Bytes_Frame, 63, 1);
     float PitchRate= Convert_4Bytes_to_Float(Bytes_Frame, 67, 1);
     float PitchRateSD= Convert_4Bytes_to_Float(Bytes_Frame, 71, 1);
     float YawRate= Convert_4Bytes_to_Float(Bytes_Frame, 75, 1);
     float YawRateSD= Convert_4Bytes_to_Float(Bytes_Frame, 79, 1);
     float VerticalRef= Convert_4Bytes_to_Float(Bytes_Frame, 83, 1);
     float VerticalRefSD= Convert_4Bytes_to_Float(Bytes_Frame, 87, 1);
     float Latitude= Convert_4Bytes_to_Float(Bytes_Frame, 91, 1);
     float LatitudeSD= Convert_4Bytes_to_Float(Bytes_Frame, 95, 1);
     float Longitude= Convert_4Bytes_to_Float(Bytes_Frame, 99, 1);
     float LongitudeSD= Convert_4Bytes_to_Float(Bytes_Frame, 103, 1);
     float Altitude= Convert_4Bytes_to_Float(Bytes_Frame, 107, 1);
     float AltitudeSD= Convert_4Bytes_to_Float(Bytes_Frame, 111, 1);
     // Single bytes widen as signed Java bytes, so a raw 0xFF becomes -1, and a convention byte of
     // 128 or more falls to the default branch.
     int ExtPosConvention = Bytes_Frame[115];
          int ExtPosConventionValidity= Bytes_Frame[116];
          // ExtPosA and ExtPosB are 8-byte doubles at 117 and 125, ExtPosC a float at 133, and D
          // to G single bytes at 137 to 140.
          double ExtPosA = Convert_8Bytes_to_Double(Bytes_Frame,117,1);
          double ExtPosB = Convert_8Bytes_to_Double(Bytes_Frame,125,1);
          float ExtPosC = Convert_4Bytes_to_Float(Bytes_Frame,133,1);
          int ExtPosD = Bytes_Frame[137];
          int ExtPosE = Bytes_Frame[138];
          int ExtPosF = Bytes_Frame[139];
          int ExtPosG = Bytes_Frame[140];
          // The last float, SwayAccRateSD at 201, ends at byte 205, where the checksum starts.
          float SpeedOverGround = Convert_4Bytes_to_Float(Bytes_Frame,141,1);
          float SpeedOverGroundSD = Convert_4Bytes_to_Float(Bytes_Frame,145,1);
          float Course = Convert_4Bytes_to_Float(Bytes_Frame,149,1);
          float CourseSD = Convert_4Bytes_to_Float(Bytes_Frame,153,1);
          float HeaveAcc = Convert_4Bytes_to_Float(Bytes_Frame,157,1);
          float HeaveAccSD = Convert_4Bytes_to_Float(Bytes_Frame,161,1);
          float SurgeAcc = Convert_4Bytes_to_Float(Bytes_Frame,165,1);
          float SurgeAccSD = Convert_4Bytes_to_Float(Bytes_Frame,169,1);
          float SwayAcc = Convert_4Bytes_to_Float(Bytes_Frame,173,1);
          float SwayAccSD = Convert_4Bytes_to_Float(Bytes_Frame,177,1);
          float HeaveAccRate = Convert_4Bytes_to_Float(Bytes_Frame,181,1);
          float HeaveAccRateSD = Convert_4Bytes_to_Float(Bytes_Frame,185,1);
          float SurgeAccRate = Convert_4Bytes_to_Float(Bytes_Frame,189,1);
          float SurgeAccRateSD = Convert_4Bytes_to_Float(Bytes_Frame,193,1);
          float SwayAccRate = Convert_4Bytes_to_Float(Bytes_Frame,197,1);
          float SwayAccRateSD = Convert_4Bytes_to_Float(Bytes_Frame,201,1);
          
            // Header bytes, version, time and status are sent for every valid frame, whether curve
            // plotting is on or off.
            Encod.setValue(708,(char)Bytes_Frame[0],1000);
            Encod.setValue(709,(char)Bytes_Frame[1],1000);
            Encod.setValue(710,Bytes_Frame[2],1000);
            Encod.setValue(778,Time,1000);
            Encod.setValue(610,"0x"+Integer.toHexString(UserStatus),1000); 
            
            // Everything below, FrameReady included, depends on the curve-plot switch set in the
            // constructor.
            if(GetCurvePlotImplementation()){
                Encod.setValue(103,Heading,1);
                Encod.setValue(107,HeadingSD,1);
                Encod.setValue(106,PolarHeading,1);
                Encod.setValue(433,PolarHeadingSD,1);
                Encod.setValue(434,Yaw,1);
                Encod.setValue(435,YawSD,1);
                Encod.setValue(104,Roll,1);
                Encod.setValue(108,RollSD,1);
                Encod.setValue(105,Pitch,1);
                Encod.setValue(109,PitchSD,1);            
                Encod.setValue(110,HeadingRate,51);
                Encod.setValue(436,HeadingRateSD,51);
                Encod.setValue(111,RollRate,51);
                Encod.setValue(437,RollRateSD,51);
                Encod.setValue(112,PitchRate,51);            
                Encod.setValue(438,PitchRateSD,51);            
                Encod.setValue(461,YawRate,51);            
                Encod.setValue(462,YawRateSD,51);            
                Encod.setValue(453,VerticalRef,1);            
                Encod.setValue(454,VerticalRefSD,1);
                Encod.setValue(124,Latitude,1);            
                Encod.setValue(129,LatitudeSD,11);
                Encod.setValue(125,Longitude,1);
                Encod.setValue(130,LongitudeSD,11);
                Encod.setValue(126,Altitude,11);
                Encod.setValue(131,AltitudeSD,11);
                // Convention and validity are sent before the switch, so they reach Encod even
                // when no case matches.
                Encod.setValue(779,ExtPosConvention,1000);
                Encod.setValue(780,ExtPosConventionValidity,1000);
                // The meaning of the ExtPos fields depends on the convention
                switch (ExtPosConvention) 
                {
                    // Each convention from 0 to 6 sends the same seven ExtPos values under its own
                    // keys; where a byte is cast to char, a negative byte such as -1 becomes the
                    // char 0xFFFF.
                    case 0:
                           Encod.setValue(732,ExtPosA,11);
                           Encod.setValue(731,ExtPosB,11);
                           Encod.setValue(733,ExtPosC,11);
                           Encod.setValue(729,ExtPosD,1000);
                           Encod.setValue(730,(char)ExtPosE,1000);
                           Encod.setValue(781,ExtPosF,1000);
                           Encod.setValue(782,ExtPosG,1000);
                        
                           break;        
                    case 1:
                           Encod.setValue(738,ExtPosA,11);
                           Encod.setValue(739,ExtPosB,11);
                           Encod.setValue(740,ExtPosC,11);
                           Encod.setValue(741,(char)ExtPosD,1000);
                           Encod.setValue(742,ExtPosE,1000);
                           Encod.setValue(743,ExtPosF,1000);
                           Encod.setValue(783,ExtPosG,1000);
                          
                           break;
                    case 2:
                           Encod.setValue(744,ExtPosA,1);
                           Encod.setValue(745,ExtPosB,1);
                           Encod.setValue(746,ExtPosC,1);
                           Encod.setValue(784,ExtPosD,1000);
                           Encod.setValue(785,ExtPosE,1000);                          
                           Encod.setValue(786,ExtPosF,1000);
                           Encod.setValue(787,ExtPosG,1000);

                          
                           break;
                    case 3:
                           Encod.setValue(747,ExtPosA,11);
                           Encod.setValue(748,ExtPosB,11);
                           Encod.setValue(749,ExtPosC,11);
                           Encod.setValue(750,(char)ExtPosD,1000);
                           Encod.setValue(751,(char)ExtPosE,1000);
                           Encod.setValue(788,ExtPosF,1000);
                           Encod.setValue(789,ExtPosG,1000);

                          
                           break;
                    case 4:
                           Encod.setValue(752,ExtPosA,11);
                           Encod.setValue(753,ExtPosB,11);
                           Encod.setValue(754,ExtPosC,11);
                           Encod.setValue(755,ExtPosD,1000);                           
                           Encod.setValue(756,(char)ExtPosE,1000);
                           Encod.setValue(757,(char)ExtPosF,1000);
                           Encod.setValue(790,(char)ExtPosG,1000);

                          
                           break;
                    case 5:
                           Encod.setValue(758,ExtPosA,1000);
                           Encod.setValue(759,ExtPosB,1000);
                           Encod.setValue(760,ExtPosC,1000);
                           Encod.setValue(761,(char)ExtPosD,1000);
                           Encod.setValue(762,(char)ExtPosE,1000);
                           Encod.setValue(763,(char)ExtPosF,1000);
                           Encod.setValue(764,(char)ExtPosG,1000);

                          
                           break;
                    case 6:
                           Encod.setValue(765,ExtPosA,11);
                           Encod.setValue(766,ExtPosB,11);
                           Encod.setValue(767,ExtPosC,11);
                           Encod.setValue(791,ExtPosD,1000);
                           Encod.setValue(792,ExtPosE,1000);
                           Encod.setValue(793,ExtPosF,1000);
                           Encod.setValue(794,ExtPosG,1000);

                          
                           break;
                    // Any other convention sends no ExtPos values, but the rest of the frame is
                    // still sent.
                    default: break;
                        
                }
                Encod.setValue(146,SpeedOverGround,21);
                Encod.setValue(439,SpeedOverGroundSD,21);
                Encod.setValue(147,Course,1);
                Encod.setValue(440,CourseSD,1);
                Encod.setValue(441,HeaveAcc,43);
                Encod.setValue(444,HeaveAccSD,43);
                Encod.setValue(442,SurgeAcc,43);
                Encod.setValue(445,SurgeAccSD,43);
                Encod.setValue(443,SwayAcc,43);
                Encod.setValue(446,SwayAccSD,43);
                Encod.setValue(447,HeaveAccRate,61);
                Encod.setValue(450,HeaveAccRateSD,61);
                Encod.setValue(448,SurgeAccRate,61);
                Encod.setValue(451,SurgeAccRateSD,61);
                Encod.setValue(449,SwayAccRate,61);
                Encod.setValue(452,SwayAccRateSD,61);
                Encod.setValue(724,ChkRec,1000);
                // Raised only after every value of this frame has been handed to Encod; nothing in
                // this class clears it.
                VelnoDexFrame.FrameReady=true; 
            }

          // Also returns 0 when curve plotting is off and only the header, time and status were
          // sent.
          return 0 ; 
    }
}
