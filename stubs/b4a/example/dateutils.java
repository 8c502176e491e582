// Stand-in for the B4A DateUtils library: the modules here only declare a field of its type.
package b4a.example;

/**
 * Has no members, unlike B4A's DateUtils, which offers date helpers such as PeriodBetween.
 */
public class dateutils {
}
