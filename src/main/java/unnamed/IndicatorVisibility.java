/*
 * Lists four indicator modes: Visible, Clip, ExpandIndicator and ExpandOrCollapseIndicator.
 */
package unnamed;

public enum IndicatorVisibility
{
    Visible, Clip, ExpandIndicator, ExpandOrCollapseIndicator;
}
