// Stand-in for a Google Play services track-kind enum (not served here): the kinds of track a list can hold.
package c.f.a.c.e.c;

public enum l0 {
    AUDIO,
    VIDEO,
    TEXT
}
