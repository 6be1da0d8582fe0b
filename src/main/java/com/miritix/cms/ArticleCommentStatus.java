package com.miritix.cms;

/**
 * Comment states whose ordinals are checked by canView.
 */
public enum ArticleCommentStatus {
    None,Moderated,Unmoderated,Disabled,Closed ;

    /**
     * Returns true only for the ordinals of Moderated and Unmoderated. Null, None, Disabled,
     * Closed and any other number give false.
     */
    public static boolean canView(Integer ordinal){
        if(ordinal != null){
            if(ordinal == Closed.ordinal())return false;
            if(ordinal == Moderated.ordinal())return true;
            if(ordinal == Unmoderated.ordinal())return true;
            if(ordinal == Closed.ordinal())return true;

        }
        return false;
    }
}
