/*
 * Assigns each match event a fixed integer code, here equal to its declaration position from 0 to
 * 45, and converts in both directions: fromInt scans for a matching code, fromString (used by
 * Jackson) tries a case-insensitive name and then a numeric code, and toString prints the code.
 */
package com.miritix.services;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum SportsMatchEvents {
    /**
     * Digit-named constants carry a leading underscore, so fromString("_4") matches this name and
     * gives code 0, while "4" matches no name, parses as code 4 and yields AllOut.
     */
    _4(0),
    _6(1),
    _50(2),
    _100(3),
    AllOut(4),
    ConversionRugby(5),
    Cloudy(6),
    CornerKick(7),
    Declared(8),
    Duck(9),
    ExtraTime(10),
    ExtraTimeFirstHalfStart(11),
    ExtraTimeSecondHalfStart(12),
    FirstHalfStart(13),
    FinalResult(14),
    FinalScore(15),
    FreeKick(16),
    FullTime(17),
    Goal(18),
    GoalScorer(19),
    HalfTime(20),
    LunchBreak(21),
    NewBatman(22),
    OffSideSoccer(23),
    OffSideRugby(24),
    PenaltyMissed(25),
    PenaltyScored(26),
    PenaltyShootout(27),
    PenaltySoccer(28),
    PenaltyRugby(29),
    RainInterruption(30),
    RedCard(31),
    SecondHalfStart(32),
    StoppageTime(33),
    Stumps(34),
    Substitution(35),
    Sun(36),
    TeaBreak(37),
    Toss(38),
    Try(39),
    TryScorer(40),
    WaterBreak(41),
    Wicket(42),
    YellowCard(43),
    PenaltyTry(44),
    DropGoal(45);

    private final int _value;

    SportsMatchEvents(Integer value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    public static SportsMatchEvents fromInt(int val) {
        for (SportsMatchEvents entry : SportsMatchEvents.values()) {
            if (val == entry.value()) {
                return entry;
            }
        }
        throw new IllegalArgumentException();
    }

    @JsonCreator
    public static SportsMatchEvents fromString(String val) {
        for (SportsMatchEvents entry : SportsMatchEvents.values()) {
            if (entry.name().equalsIgnoreCase(val)) {
                return entry;
            }
        }
        // Null or non-numeric text fails parsing, and codes outside 0 to 45 fail in fromInt; both
        // become IllegalArgumentException.
        try {
            return SportsMatchEvents.fromInt(Integer.parseInt(val));
        } catch (Exception ex) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(_value);
    }
}
