// Stand-in for the candidate a matcher of the first commit's merged code is asked about.
package unnamed;

public final class MatchCandidate {
}
