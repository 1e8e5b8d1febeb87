/*
 * Resolves server-internal and CraftBukkit classes by name under the running server's versioned
 * package, finds public methods on an object's runtime class, and reads or writes fields found
 * anywhere up the class chain. The version is recomputed on each lookup from the server's class.
 */
package Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;

/**
 * Reaches the server's versioned classes, e.g. net.minecraft.server.v1_16_R3, by the version
 * in the package of the running server class.
 */
public class Reflection {

    private static String getVersion() {
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // The last package segment, the part after the final dot.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
        // Throws ClassNotFoundException on a server whose internal classes are not in a versioned
        // package of that name.
        return Class.forName("net.minecraft.server." + getVersion() + "." + name);
    }

    public static Class<?> getCraftClass(String name) throws ClassNotFoundException {
        return Class.forName("org.bukkit.craftbukkit." + getVersion() + "." + name);
    }

    public static Method getMethod(Object object, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        // getMethod finds only public methods, inherited ones included, on the object's runtime
        // class.
        return object.getClass().getMethod(name, parameterTypes);
    }

    public static Object getValue(Object object, String fieldName) throws ReflectiveOperationException {
        return getField(object.getClass(), fieldName).get(object);
    }

    public static void setValue(Object object, String fieldName, Object value) throws ReflectiveOperationException {
        getField(object.getClass(), fieldName).set(object, value);
    }

    // Searches the class and then its superclasses, as packet fields are often inherited.
    private static Field getField(Class<?> type, String fieldName) throws NoSuchFieldException {
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            try {
                Field field = current.getDeclaredField(fieldName);
                // setAccessible lets private fields be read and written.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Thrown only when no class in the chain declares the field.
        throw new NoSuchFieldException(fieldName);
    }
}
