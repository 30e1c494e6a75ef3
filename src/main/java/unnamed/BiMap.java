/*
 * Keeps two hashtables so a name finds its object and an object finds its name. put writes both
 * directions and returns whatever the name mapped to before, or null.
 */
package unnamed;

import java.util.Hashtable;

public
final
class BiMap
{
    public BiMap()
    {
        namesByObject = new Hashtable();
        objectsByName = new Hashtable();
    }

    public final Object get(String key)
    {
        return objectsByName.get(key);
    }

    public final Object put(Object obj, String key)
    {
        final Object prev = objectsByName.get( key );
        namesByObject.put( obj, key );
        objectsByName.put( key, obj );
        return prev;
    }

    private Hashtable namesByObject;
    private Hashtable objectsByName;
}
