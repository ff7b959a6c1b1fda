/*
 * Turns fixed-length binary navigation frames into one separated text row each and, while curve
 * plotting is on, into numbered values pushed to the shared Encoder. The constructor passes the
 * start block and the 288-byte frame length to the Decoder base through DecodeInit. InterpretFrame
 * reads the frame from the inherited Bytes_Frame buffer. It first rejects frames whose sync word
 * or signature bytes differ. It then reads each field at a fixed offset, converts angles and
 * positions to degrees and tick counts to seconds, and builds the row in the column order that
 * GetFileHeading lists. A length word of 260 selects the longer format, whose five extra fields
 * are read; otherwise they stay zero.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Subclass of the Decoder base; apart from the encoder, its working state is inherited members
 * such as Bytes_Frame, InterpretedFrame and the curve-plot flag, which InterpretFrame reads and
 * writes.
 */
public class POLAR_NAV_Decoder extends Decoder
{
    /**
     * Sink for plot values; it is written to only inside InterpretFrame, and only while the
     * curve-plot flag is on, which the constructor sets to true.
     */
    private Encoder Encod;
    public POLAR_NAV_Decoder(Encoder Encod){

        // Save encoder instance, which allows to store decoded data for curve plotting, etc.
        this.Encod = Encod;

        // Enable curve plot updates
        this.SetCurvePlotImplementation(true);

        // Start block used for frame synchronisation
        int Start_Blk_Length = 4;
        // Four-byte pattern handed to DecodeInit together with its length, so the array size and
        // Start_Blk_Length must stay equal.
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0]=0;
        Start_Blk[1]=1;
        Start_Blk[2]=3;
        Start_Blk[3]=20;

        // 288 bytes covers the longer format, whose last field is the four bytes at offset 280,
        // ending at 284; every offset read in InterpretFrame must stay below this length.
        int Length_Blk = 288; // Frame length of format 2 protocol
        // Passes 0, the frame length and the start block with its length to the base decoder; the
        // offsets used in InterpretFrame assume this 288-byte layout.
        this.DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }

    @Override
    public String GetFileHeading() {
        // Every column name is followed by this separator, including the last one.
        String sep = Info.GetSeparator();
        // Column order mirrors the concatenation that builds InterpretedFrame field for field, so
        // a field added or moved in one place must be added or moved in the other, or every later
        // column shifts. The five polar rate and speed columns are present for both formats and
        // hold zeros for the shorter one.
        String listcolumns = "TRCnt" + sep + "InsId" + sep + "TimeVal(s)" + sep + "Context" + sep + "TimeTR(s)" + sep + "TimeSM(s)" + sep + "AlignSta" + sep + "TimeLF(s)" + sep + "SrcLF" + sep
                + "Lat(°)" + sep + "Long(°)" + sep + "PosVal" + sep + "VEast(m/s)" + sep + "VNorth(m/s)" + sep + "VUp(m/s)" + sep + "VVal" + sep + "Vwt(m/s)" + sep +"VwtVal" + sep + "CurNorth" + sep + "CurEast" + sep + "IVNorth" + sep + "IVEast"
                + sep + "Heading(°)" + sep + "Pitch(°)" + sep + "Roll(°)" + sep + "HeadingRate(°/s)" + sep + "PitchRate(°/s)" + sep + "RollRate(°/s)" + sep + "HPRVal" + sep+"SensorDepth"+sep
                +"SensorDepthVal"+sep+"InsDepth"+sep+"InsDepthVal"+sep+"HeadingStd"+sep+"PitchStd"+sep+"RollStd"+sep+"HPRstdVal"+sep + "VEastStd" + sep + "VNorthStd" + sep + "VUpStd" + sep + "VStdVal" + sep
                + "LatStd"+sep+"LongStd"+sep+"PosStdVal"+sep+"InsDepthStd"+sep+"InsDepthStdVal"+sep+"PolLat"+sep+"PolLong"+sep+"PolPosVal"+sep+"PolHeading"+sep+"PolHeadingVal"+sep+"UsrStatus"+sep
                +"PolHeadRate"+sep+"PolHeadRateVal"+sep+"PolEastSpd"+sep+"PolNorthSpd"+sep+"PolSpdVal"+sep;
        return listcolumns;
    }

    
    /**
     * Returns 0 once a frame has become a row, and -1 when the sync word or signature does not
     * match; every -1 return happens before any row, console output or encoder update, so a
     * rejected frame changes nothing.
     */
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        // Defaults to the shorter format; only a length word of exactly 260 switches to the longer
        // one, and any other value keeps 1.
        int protocole_V = 1;
        // The counter at offset 4 and the length word at offset 8 are read with third argument 1,
        // while every payload field from offset 44 on uses 0.
        int TRCounter =  Convert_4Bytes_to_SignedInt(Bytes_Frame, 4, 1);
        int AttNavMsgLenght = Convert_4Bytes_to_SignedInt(Bytes_Frame, 8, 1);;
        if (AttNavMsgLenght == 260) { protocole_V =2;}

        // Check sync bytes
        if (Bytes_Frame[12] != 0x7C) return (-1);
        if (Bytes_Frame[13] != (byte) 0xc5) return (-1);
        if (Bytes_Frame[14] != (byte) 0xd4) return (-1);
        if (Bytes_Frame[15] != (byte)  0x74 ) return (-1);

        // Check Signature Application String: "ANDxxxx.sna.privgroup."
        //ASCII Format: int A =65,N =78,D=68,x=120,s=115
        if(Bytes_Frame[20] != (byte) 0x41) return (-1);
        if (Bytes_Frame[21] != (byte)0x4e ) return (-1);
        if (Bytes_Frame[22] != (byte)0x44  ) return (-1);
        //Bytes from 23 to 26 are each 'x'
        for (int i=23;i<27;i++) {
            if (Bytes_Frame[i] != (byte) 0x78) return (-1);
        }
        // Bytes 27 and 28 lie between the checked runs and are not compared, nor are bytes 16 to
        // 19, so those positions may hold any value.
        if ( Bytes_Frame[29] != (byte)0x2E || Bytes_Frame[30] != (byte)0x73 ||
                Bytes_Frame[31] != (byte)0x6e ||Bytes_Frame[32] != (byte)0x61
                || Bytes_Frame[33] != (byte)0x2e ||Bytes_Frame[34] != (byte)0x70 || Bytes_Frame[35] != (byte)0x72
                || Bytes_Frame[36] != (byte)0x69 || Bytes_Frame[37] != (byte)0x76 || Bytes_Frame[38] != (byte)0x67
                || Bytes_Frame[39] != (byte)0x72 || Bytes_Frame[40] != (byte)0x6F|| Bytes_Frame[41] != (byte)0x75
                || Bytes_Frame[42] != (byte)0x70|| Bytes_Frame[43] != (byte)0x2e){
            return (-1); }

            // Payload starts at 44, right after the last signature byte; each field is 4 bytes
            // except the doubles at 44, 124 and 132, which take 8.
            double TimeVAL = Convert_8Bytes_to_Double(Bytes_Frame, 44, 0);
            int Context = Convert_4Bytes_to_SignedInt(Bytes_Frame, 52, 0);
            int InsID = Convert_4Bytes_to_SignedInt(Bytes_Frame, 56, 0);
            // Counts become seconds at 50 microseconds per count: a raw 20000 gives 20000 * 50 /
            // 1E6 = 1.0 s. TimeLF below is kept as the raw integer.
            double TimeTR = Convert_4Bytes_to_SignedInt(Bytes_Frame, 60, 0) * 50.0/ 1E6;
            double TimeSM = Convert_4Bytes_to_SignedInt(Bytes_Frame, 64, 0) *50.0/ 1E6 ;
            int AlignStatus = Convert_4Bytes_to_SignedInt(Bytes_Frame, 68, 0);
            int TimeLF = Convert_4Bytes_to_SignedInt(Bytes_Frame, 72, 0) ;
            int SourceLF = Convert_4Bytes_to_SignedInt(Bytes_Frame, 76, 0);
            double Lat =Convert_4Bytes_to_SignedInt(Bytes_Frame, 80, 0);
            // A signed 32-bit angle spans half a turn each way: dividing by 2^31 and multiplying
            // by PI gives radians in [-PI, PI), then degrees. For example 2^30 gives PI/2, that is
            // 90°, and -2^31 gives -180°. The long shift keeps 2^31 positive, where the int shift
            // 1<<31 would be negative.
            Lat = Lat* Math.PI / (1L<<31) ;
            Lat = Lat* (180/ Math.PI);
            // Longitude uses the same scaling, folded into one expression before the degree
            // conversion.
            double Long = Convert_4Bytes_to_SignedInt(Bytes_Frame, 84, 0) * Math.PI / (1L<<31);
            Long = Long* (180/ Math.PI);
            int PosVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 88, 0);

            float  VelEast = Convert_4Bytes_to_Float(Bytes_Frame, 92, 0 );
            float VelNorth = Convert_4Bytes_to_Float(Bytes_Frame, 96, 0);
            float VelVertical = Convert_4Bytes_to_Float(Bytes_Frame, 100, 0);


            int VelVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 104, 0);

            float VelWT = Convert_4Bytes_to_Float(Bytes_Frame, 108, 0);
            int WTVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 112, 0);
            float OCNorth =Convert_4Bytes_to_Float(Bytes_Frame, 116, 0);
            float OCEast= Convert_4Bytes_to_Float(Bytes_Frame, 120, 0);
            double IVelNorth = Convert_8Bytes_to_Double(Bytes_Frame, 124, 0);
            double IVelEast = Convert_8Bytes_to_Double(Bytes_Frame, 132, 0);

            float  Head = Convert_4Bytes_to_Float(Bytes_Frame, 140, 0);
            // Angles arrive as fractions of a full turn; multiplying by 2*PI and then by 180/PI
            // amounts to a factor of 360, so 0.25 becomes 90°. The rates, standard deviations and
            // polar heading below go through the same two steps.
            Head =(float)( Head * 2* Math.PI);
            Head =(float)( Head * (180/ Math.PI));
            float Pitch = Convert_4Bytes_to_Float(Bytes_Frame, 144, 0);
            // Pitch is shifted by a quarter turn and its sign flipped: 0.25 gives 0°, and 0.3
            // gives (0.3 - 0.25) * -360 = -18°.
            Pitch =(float)( (Pitch-0.25)* -360);
            float Roll = Convert_4Bytes_to_Float(Bytes_Frame, 148, 0);
            Roll =(float) ( Roll * 2* Math.PI);
            Roll =(float) (Roll * (180/ Math.PI));
            float HeadRate = Convert_4Bytes_to_Float(Bytes_Frame, 152, 0);
            HeadRate =(float) (HeadRate * 2* Math.PI);
            HeadRate =(float) (HeadRate * (180/ Math.PI));
            float PitchRate = Convert_4Bytes_to_Float(Bytes_Frame, 156, 0);
            PitchRate =(float) ( PitchRate * 2* Math.PI);
            PitchRate =(float) (PitchRate * (180/ Math.PI));
            float RollRate = Convert_4Bytes_to_Float(Bytes_Frame, 160, 0);
            RollRate =(float) (RollRate * 2* Math.PI);
            RollRate =(float) (RollRate * (180/ Math.PI));
            int HPRVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 164, 0);
            float SensorDepth = Convert_4Bytes_to_Float(Bytes_Frame, 168, 0);
            int SensorDepthVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 172, 0 );
            float INSDepth = Convert_4Bytes_to_Float(Bytes_Frame, 176, 0);
            int INSDepthVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 180, 0 );

            // Convert to degrees
            float HeadStd = Convert_4Bytes_to_Float(Bytes_Frame, 184, 0);
            HeadStd =(float) (HeadStd * 2* Math.PI);
            HeadStd =(float) (HeadStd * (180/ Math.PI));
            float PitchStd = Convert_4Bytes_to_Float(Bytes_Frame, 188, 0);
            PitchStd =(float) (PitchStd * 2* Math.PI);
            PitchStd =(float) (PitchStd * (180/ Math.PI));
            float RollStd = Convert_4Bytes_to_Float(Bytes_Frame, 192, 0);
            RollStd =(float) (RollStd * 2* Math.PI);
            RollStd =(float) (RollStd * (180/ Math.PI));
            int HPRStdVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 196, 0);
            float VelEastStd = Convert_4Bytes_to_Float(Bytes_Frame, 200, 0);
            float VelNorthStd = Convert_4Bytes_to_Float(Bytes_Frame, 204, 0);
            float VelVerticalStd = Convert_4Bytes_to_Float(Bytes_Frame, 208, 0);
            int VelStdVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 212, 0);

            float LatStd = Convert_4Bytes_to_Float(Bytes_Frame, 216, 0);
            float LongStd = Convert_4Bytes_to_Float(Bytes_Frame, 220, 0);
            int PosStdVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 224, 0);
            float INSDepthStd = Convert_4Bytes_to_Float(Bytes_Frame, 228, 0);
            int INSDepthStdVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 232, 0);
            // Polar position uses the same 2^31 scaling as Lat and Long but is held in float, so
            // it keeps fewer significant digits than the double Lat and Long.
            float PolLat = (float)(Convert_4Bytes_to_SignedInt(Bytes_Frame, 236, 0) * Math.PI / (1L<<31));
            PolLat = (float)(PolLat * (180/ Math.PI));
            float PolLong = (float)(Convert_4Bytes_to_SignedInt(Bytes_Frame, 240, 0) * Math.PI / (1L<<31));
            PolLong = (float)(PolLong * (180/ Math.PI));
            int PolPosVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 244, 0);
            float PolHead =Convert_4Bytes_to_Float(Bytes_Frame, 248, 0);
            PolHead = (float) (PolHead * 2* Math.PI);
            PolHead = (float) (PolHead * (180/ Math.PI));
            int PolHeadVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 252, 0);
            int UsrStatus = Convert_4Bytes_to_SignedInt(Bytes_Frame, 256, 0);

            // Fields only present in format 2 protocol
            float PolarHeadRate = 0, PolarVelEast = 0, PolarVelNorth = 0;
            int PolarHeadRateVal = 0, PolarVelVal = 0;
            // Offsets 260 to 263 are not read in either format; the extra fields start at 264. In
            // the shorter format these five values keep their zero defaults and still reach the
            // row and the encoder.
            if (protocole_V ==2) {
                PolarHeadRate = Convert_4Bytes_to_Float(Bytes_Frame, 264, 0);
                PolarHeadRate = (float) (PolarHeadRate * 2 * Math.PI);
                PolarHeadRate = (float) (PolarHeadRate * (180 / Math.PI));
                PolarHeadRateVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 268, 0);
                PolarVelEast = Convert_4Bytes_to_Float(Bytes_Frame, 272, 0);
                PolarVelNorth = Convert_4Bytes_to_Float(Bytes_Frame, 276, 0);
                PolarVelVal = Convert_4Bytes_to_SignedInt(Bytes_Frame, 280, 0);
            }



        // Once Frame has been successfully deserialized, simply compile string in separated format

        String _TRCounter = this.InterpretIntegerAsInt(TRCounter);
        // Counters, identifiers and validity words are formatted as decimal integers; only
        // UsrStatus further down uses a different form.
        String _InsID = this.InterpretIntegerAsInt(InsID);
        String _TimeVAL = this.InterpretDouble(TimeVAL, 8);
        String _Context = this.InterpretIntegerAsInt(Context);
        String _TimeTR = this.InterpretDouble(TimeTR);
        String _TimeSM = this.InterpretDouble(TimeSM);
        String _AlignStatus = this.InterpretIntegerAsInt(AlignStatus);
        String _TimeLF = this.InterpretIntegerAsInt(TimeLF);
        String _SourceLF = this.InterpretIntegerAsInt(SourceLF);

        String _Lat = this.InterpretDouble(Lat, 124);
        String _Long = this.InterpretDouble(Long, 125);
        String _PosVal = this.InterpretIntegerAsInt(PosVal);
        String _VelEast = this.InterpretFloat(VelEast, 137);
        String _VelNorth = this.InterpretFloat(VelNorth, 136);
        String _VelVertical = this.InterpretFloat(VelVertical, 138);
        String _VelVal = this.InterpretIntegerAsInt(VelVal);
        String _VelWT = this.InterpretFloat(VelWT);
        String _WTVal = this.InterpretIntegerAsInt(WTVal);
        String _OCNorth = this.InterpretFloat(OCNorth);
        String _OCEast = this.InterpretFloat(OCEast);
        String _IVelNorth = this.InterpretDouble(IVelNorth, 144);
        String _IVelEast = this.InterpretDouble(IVelEast, 145);

        String _Head = this.InterpretFloat(Head, 103);
        String _Pitch = this.InterpretFloat(Pitch, 105);
        String _Roll = this.InterpretFloat(Roll, 104);
        String _HeadRate = this.InterpretFloat(HeadRate, 110);
        String _PitchRate = this.InterpretFloat(PitchRate, 112);
        String _RollRate = this.InterpretFloat(RollRate, 111);

        String _HPRVal = this.InterpretIntegerAsInt(HPRVal);
        String _SensorDepth = this.InterpretFloat(SensorDepth);
        String _SensorDepthVal = this.InterpretIntegerAsInt(SensorDepthVal);
        String _INSDepth = this.InterpretFloat(INSDepth, 246);
        String _INSDepthVal = this.InterpretIntegerAsInt(INSDepthVal);

        String _HeadStd = this.InterpretFloat(HeadStd, 107);
        String _PitchStd = this.InterpretFloat(PitchStd, 109);
        String _RollStd = this.InterpretFloat(RollStd, 108);
        String _HPRStdVal = this.InterpretIntegerAsInt(HPRStdVal);
        String _VelEastStd = this.InterpretFloat(VelEastStd, 142);
        String _VelNorthStd = this.InterpretFloat(VelNorthStd, 141);
        String _VelVerticalStd = this.InterpretFloat(VelVerticalStd, 143);
        String _VelStdVal = this.InterpretIntegerAsInt(VelStdVal);

        String _LatStd = this.InterpretFloat(LatStd, 129);
        String _LongStd = this.InterpretFloat(LongStd, 130);
        String _PosStdVal = this.InterpretIntegerAsInt(PosStdVal);
        String _INSDepthStd = this.InterpretFloat(INSDepthStd, 247);
        String _INSDepthStdVal = this.InterpretIntegerAsInt(INSDepthStdVal);

        String _PolLat = this.InterpretFloat(PolLat, 127);
        String _PolLong = this.InterpretFloat(PolLong, 128);
        String _PolPosVal = this.InterpretIntegerAsInt(PolPosVal);
        String _PolHead = this.InterpretFloat(PolHead, 106);
        String _PolHeadVal = this.InterpretIntegerAsInt(PolHeadVal);
        // UsrStatus alone goes through InterpretIntegerAsHex, so its column shows the status word
        // in hex while the plot receives its integer value under id 610.
        String _UsrStatus = this.InterpretIntegerAsHex(UsrStatus);
        String _PolHeadrate = this.InterpretFloat(PolarHeadRate, 113);
        String _PolHeadRateVal = this.InterpretIntegerAsInt(PolarHeadRateVal);
        String _PolarVelEast = this.InterpretFloat(PolarVelEast, 140);
        String _PolarVelNorth = this.InterpretFloat(PolarVelNorth, 139);
        String _PolarVelVal = this.InterpretIntegerAsInt(PolarVelVal);

        // Final Decoded Frame
        InterpretedFrame = _TRCounter + _InsID + _TimeVAL +  _Context +_TimeTR +_TimeSM+_AlignStatus +_TimeLF+ _SourceLF + _Lat + _Long + _PosVal +
                _VelEast + _VelNorth + _VelVertical + _VelVal + _VelWT + _WTVal + _OCNorth + _OCEast + _IVelNorth + _IVelEast + _Head + _Pitch + _Roll +
            _HeadRate + _PitchRate + _RollRate + _HPRVal + _SensorDepth + _SensorDepthVal + _INSDepth +_INSDepthVal + _HeadStd + _PitchStd + _RollStd +
            _HPRStdVal + _VelEastStd + _VelNorthStd + _VelVerticalStd + _VelStdVal + _LatStd + _LongStd + _PosStdVal + _INSDepthStd + _INSDepthStdVal
            + _PolLat + _PolLong + _PolPosVal + _PolHead + _PolHeadVal+ _UsrStatus + _PolHeadrate + _PolHeadRateVal + _PolarVelEast + _PolarVelNorth
            + _PolarVelVal;
            // The row is added only after every field has been read and formatted, so a partly
            // built row is never listed.
            InterpretedFrame_AddToList(InterpretedFrame);

        // Each accepted frame is also echoed to standard output.
        System.out.println(InterpretedFrame);
        // Update values of curveplot implementation with last decoded frame
        if(GetCurvePlotImplementation()==true) {
            // Each call sends an id, the value and a third argument that follows the kind of
            // value: 1000 for integer validity and status words, 1 for angles and positions, 21
            // for velocities, 11 for depths and position deviations, 31 for times and 100 for the
            // counter. Values are sent already converted to degrees and seconds.
            Encod.setValue(701,TRCounter, 100);
            Encod.setValue(702,InsID, 1000);
            Encod.setValue(102,TimeVAL, 31);
            Encod.setValue(1004,Context, 1000);
            Encod.setValue(704,TimeTR, 31);
            Encod.setValue(100, TimeSM, 31);
            Encod.setValue(1003,AlignStatus, 1000);
            Encod.setValue(705,TimeLF, 31);
            Encod.setValue(706,SourceLF, 1000);
            Encod.setValue(124,Lat, 1);
            Encod.setValue(125, Long, 1);
            Encod.setValue(1005, PosVal, 1000);
            Encod.setValue(137, VelEast, 21);
            Encod.setValue(136, VelNorth, 21);
            Encod.setValue(138, VelVertical, 21);
            Encod.setValue(1006, VelVal, 1000);
            Encod.setValue(241, VelWT, 21);
            Encod.setValue(1007, WTVal, 1000);
            Encod.setValue(250, OCNorth, 21);
            Encod.setValue(251, OCEast, 21);
            Encod.setValue(144, IVelNorth, 21);
            Encod.setValue(145, IVelEast, 21);
            Encod.setValue(103, Head, 1);
            // The plot receives the negated pitch, so in the 0.3 example above it gets +18°.
            Encod.setValue(105, -Pitch, 1);
            Encod.setValue(104, Roll, 1);
            // The rate slots are filled with HeadRate, PitchRate and RollRate as decoded above; the
            // pitch rate is negated like the pitch.
            Encod.setValue(110, HeadRate, 1);
            Encod.setValue(112, -PitchRate, 1);
            Encod.setValue(111, RollRate, 1);
            Encod.setValue(1008, HPRVal, 1000);
            Encod.setValue(246, SensorDepth, 11);
            Encod.setValue(1009, SensorDepthVal, 1000);
            // INSDepth is sent negated, so a depth of 12 plots as -12, while SensorDepth above
            // keeps its sign.
            Encod.setValue(126, -INSDepth, 11);
            Encod.setValue(1010, INSDepthVal, 1000);
            Encod.setValue(107, HeadStd, 1);
            Encod.setValue(109, PitchStd, 1);
            Encod.setValue(108, RollStd, 1);
            Encod.setValue(1011, HPRStdVal, 1000);
            Encod.setValue(142, VelEastStd, 21);
            Encod.setValue(141, VelNorthStd, 21);
            Encod.setValue(143, VelVerticalStd, 21);
            Encod.setValue(1012, VelStdVal, 1000);
            Encod.setValue(129, LatStd, 11);
            Encod.setValue(130, LongStd, 11);
            Encod.setValue(1013, PosStdVal, 1000);
            Encod.setValue(131, INSDepthStd, 11);
            Encod.setValue(1014, INSDepthStdVal, 1000);
            Encod.setValue(127, PolLat, 1);
            Encod.setValue(128, PolLong, 1);
            Encod.setValue(1015, PolPosVal, 1000);
            Encod.setValue(106, PolHead, 1);
            Encod.setValue(1016, PolHeadVal, 1000);
            // For frames of the shorter format these five calls send the zero defaults.
            Encod.setValue(113, PolarHeadRate, 1);
            Encod.setValue(1017, PolarHeadRateVal, 1000);
            Encod.setValue(140, PolarVelEast, 21);
            Encod.setValue(139, PolarVelNorth, 21);
            Encod.setValue(1018, PolarVelVal, 1000);
            Encod.setValue(610, UsrStatus, 1000);
            } // END CURVEPLOT IMPLEMENTATION IF

        // Raised only after the row and plot values are in place; being a static field on
        // VelnoDexFrame, it is shared across instances rather than held per decoder.
        VelnoDexFrame.FrameReady=true;
        return 0;
    }
}
