/*
 * Decides for each frame whether to KEEP or IGNORE it. A nonzero Ratio keeps one call in every
 * Ratio. Otherwise a nonzero FreqMax keeps a call only when more than 1/FreqMax seconds of
 * wall-clock time have passed since the last kept call. With both at zero, every call is kept.
 */
package DradeTra;


public class Decimer
{
  public Decimer(int _FreqMax, int _Ratio)
  {
	InitDecimer(_FreqMax, _Ratio);
  }

  public void InitDecimer(int _FreqMax, int _Ratio)
  {
    iCurrentRatioCptr = 0;
	FreqMax = (double) _FreqMax;
	MinPeriod = (FreqMax == 0? 0 :1.0/FreqMax );
	Ratio = _Ratio;
  }

  // Returns KEEP or IGNORE for the current frame, by ratio first, otherwise by max frequency
  public int Decimate()
  {
    if (Ratio != 0)
    {
      // With Ratio 3, the first two calls return IGNORE and the third returns KEEP and resets the
      // counter.
      if (++iCurrentRatioCptr == Ratio)
      {
		iCurrentRatioCptr = 0;
		return KEEP;
      }
      return IGNORE;
    }

    else if (FreqMax != 0)
    {
      dCurrentWriteTime = System.currentTimeMillis() / 1000.0;
      // dLastWriteTime starts at 0 and InitDecimer leaves it alone, so the very first timed call
      // keeps.
      if ((dCurrentWriteTime - dLastWriteTime) > MinPeriod)
      {
		dLastWriteTime = dCurrentWriteTime;
		return KEEP;
      }
      return IGNORE;
    }
    return KEEP;
  }

  double  FreqMax = 0;
  double  MinPeriod = 0;
  double  dLastWriteTime = 0;
  double  dCurrentWriteTime = 0;
  int  Ratio = 0;
  int iCurrentRatioCptr = 0;

  public static final int KEEP = 0;
  public static final int IGNORE = 1;

}
