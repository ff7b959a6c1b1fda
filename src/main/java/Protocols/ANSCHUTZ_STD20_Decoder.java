package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
    Anschutz 18 bytes frames - binary
 * byte 0: STX=0x02
 * byte  1- 2: binary heading (0.00549 degree/bit)
 * byte  3- 7: 0x40
 * byte  8-10: binary heading rate
 * byte 11-12: status flags a, b, f, g
 * byte 13-14: 0x40
 * byte 15   : value=0x40 or 0x43, other values not expected (invalid frame)
 * byte 17   : end of frame = ETX=0x03
 **/

public class ANSCHUTZ_STD20_Decoder extends Decoder
{ // declares a local private instance variable that will point to the upper level encoder object
  private final Encoder Encod;

  // ad creation ***********************************************
  public ANSCHUTZ_STD20_Decoder(Encoder Encod)
  {
      // assign reference to the calling object
      this.Encod = Encod;

    // do not plot curves provided by this decoder
    SetCurvePlotImplementation(false);

    // define start sequence
    int Start_Blk_Length = 1;
    byte Start_Blk[] = new byte[Start_Blk_Length];
    Start_Blk[0] = (byte) 0x02; // 1st byte

    int Length_Blk = 18;

    // Frames are a fixed 18 bytes starting with STX.
    DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
  }

  // *******************************************************************
  @Override
  public String GetFileHeading()
  {
      String sep = Info.GetSeparator();

    return ("Heading(°)" + sep + "HeadingRate(°/s)" + sep + "Status a" + sep + "Status b" + sep + "Status fg");
  }

  // **************************************
  @Override
  public int InterpretFrame(byte[] Detected_Frame, int Lenght)
  {
    String sep = Info.GetSeparator();

    // byte 0: STX=0x02
    if (Detected_Frame[0] != (byte)0x02)
      return (-1); // not recognized frame

    // bytes 3 to 7: 0x40
    for (int i = 3; i < 8; i++)
    { if (Detected_Frame[i] != 0X40)
        return (-1); // not recognized frame
    }

    // byte 13: 0x40
    if (Detected_Frame[13] != (byte)0x40)
      return (-1); // not recognized frame

    // byte 14: 0x40
    if (Detected_Frame[14] != (byte)0x40)
      return (-1); // not recognized frame

    // byte 15: value=0x40 or 0x43, other values not expected (invalid frame)
    if ((Detected_Frame[15] != (byte)0x40) && ((Detected_Frame[15]) != (byte)0x43))
      return (-1); // not recognized frame

    // byte 17: end of frame = 0x03
    if (Detected_Frame[17] != (byte)0x03)
      return (-1); // not recognized frame

    // bytes 1- 2: binary heading (0.00549 degree/bit)
    int Heading_Bin = ((Detected_Frame[1] % 64) * 1024) + ((Detected_Frame[2] % 64) * 16);
    // Each heading byte carries 6 data bits, with byte 1 weighted 1024 and byte 2 weighted 16. For
    // example, byte 1 = 0x41 and byte 2 = 0x40 give 1024, or 5.62 degrees.
    float Heading = (float) (0.00549 * Heading_Bin);

    // bytes 8-10: signed binary heading rate
    int Heading_Rate_Bin = ((Detected_Frame[8]  % 8) * 4096) + ((Detected_Frame[9]  % 64) * 64) + ((Detected_Frame[10] % 64));
    // When bit 5 of byte 8 is set, the rate is taken as negative by subtracting 32768.
    if (Detected_Frame[8] % 64 >= 32)
      Heading_Rate_Bin = Heading_Rate_Bin - 32768;
    float Heading_Rate = (float) (0.08046 * Heading_Rate_Bin);
    // The rate is 0.08046 per bit, divided by 60 and negated. For example, 600 gives 48.276, then
    // -0.8046 °/s.
    Heading_Rate = -(float) (Heading_Rate / 60.0);

    //Byte 11: status flag a
    int Status_a = ((Detected_Frame[11] % 64) / 32);
    //Byte 11: status flag b
    int Status_b = ((Detected_Frame[11] % 32) / 16);
    //Byte 11: status flag f
    int Status_f = ((Detected_Frame[11] % 2));
    //Byte 12: status flag g
    int Status_g = ((Detected_Frame[12] % 64) / 32);

    // Output is text only; no curve values are sent for this protocol.
    InterpretedFrame = InterpretFloat(Heading, 103);

    InterpretedFrame += InterpretFloat(Heading_Rate, 110);

    InterpretedFrame += "a(PHINS only)=";
    InterpretedFrame += (Status_a > 0 ? "1" : "0") + sep;
    InterpretedFrame += "b=";
    InterpretedFrame += (Status_b > 0 ? "1" : "0") + sep;
    InterpretedFrame += "fg=";
    InterpretedFrame += (Status_f > 0 ? "1" : "0") + (Status_g > 0 ? "1" : "0");

    InterpretedFrame_AddToList(InterpretedFrame);

    return (0);
  }

} /* Anschutz STD20 binary: class - end */
