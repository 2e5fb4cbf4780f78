package si.garleno.trackis;

/**
 * Data Binding default class representation.
 * 
 */
public class BR {
    /**
     * Must match the keys in DataBinderMapperImpl.InnerBrLookup.
     */
    public static final int _all = 0;

    public static final int actionsMenu = 1;
}
