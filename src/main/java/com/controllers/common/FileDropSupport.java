package com.controllers.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Adds file drop support to a component. The drops are handled by a {@link FileDropHandler}, the
 * support can be removed again with {@link #remove(Component)}. It also checks once if file drops
 * are supported on the current platform.
 */
public class FileDropSupport {

    /**
     * This is the default border color that is used for a component when a file drop hovers over it.
     */
    private static Color borderColor;

    /**
     * The drop listener that is registered to all components with file drop support.
     */
    private transient DropTargetListener dropListener;

    /**
     * The border that is kept for the component while a drop is handled.
     */
    private transient Border border;

    /**
     * A line that is skipped when reading a list of files from a reader.
     */
    private static String ignoredLine;

    /**
     * Caches if drop is supported. This only needs to be checked once.
     */
    private static Boolean dropSupportedCache;

    static {
        // semi-transparent blue
        float blueComponent = 1f;
        float alpha = 0.25f;
        float redGreenValue = 0f;
        // Float components must lie in 0..1. This gives pure blue at 25% opacity for the default
        // 2-pixel matte border.
        borderColor = new Color(redGreenValue, redGreenValue, blueComponent, alpha);
        // Set once and shared by all instances. readFileList skips lines exactly equal to it.
        ignoredLine = Strings.StringDecoder.decode(-4253);
    }

    /**
     * Constructor with all parameters. If file drops are supported, this creates a
     * {@link FileDropHandler} and registers it for the component.
     *
     * @param printStream the print stream for debug messages, may be <code>null</code>
     * @param inParam     the component that should serve as drop target.
     * @param encoding    the border used while a drop hovers over the component.
     * @param allowNested set if nested components are registered as well
     * @param listener    the listener that receives the dropped files.
     */
    public FileDropSupport(PrintStream printStream, Component inParam, Border encoding, boolean allowNested, FileDropListener listener) {
        // When drops are unsupported, dropListener stays null and nothing is registered. The
        // constructor still completes without an exception.
        if (isDropSupported()) {
            // create and initialize the drop listener
            dropListener = new FileDropHandler(this, printStream, inParam, encoding, listener);
            // add the handler to the component
            addDropTargetListener(printStream, inParam, allowNested);
        } else {
            // print a debug message
            logMessage(printStream, Strings.StringDecoder.decode(-4974));
        }
    }

    /**
     * Constructor without border. This constructor is equivalent to
     * <code>FileDropSupport(null, component, defaultBorder, true, listener)</code> i.e. with nested
     * components.
     *
     * @param inParam  the component that should serve as drop target.
     * @param listener the listener that receives the dropped files.
     */
    public FileDropSupport (Component inParam, FileDropListener listener) {
        // Each convenience constructor builds its own fresh 2-pixel border in borderColor, so no
        // two instances share a border object.
        this(null, inParam, BorderFactory.createMatteBorder(2, 2, 2, 2, borderColor), true, listener);
    }

    /**
     * Constructor without border. This constructor is equivalent to
     * <code>FileDropSupport(null, component, defaultBorder, nested, listener)</code>.
     *
     * @param inParam  the component that should serve as drop target.
     * @param nested   set if nested components are registered as well
     * @param listener the listener that receives the dropped files.
     */
    public FileDropSupport (Component inParam, boolean nested, FileDropListener listener) {
        this(null, inParam, BorderFactory.createMatteBorder(2, 2, 2, 2, borderColor), nested, listener);
    }

    /**
     * Constructor without border. This constructor is equivalent to
     * <code>FileDropSupport(printStream, inParam, defaultBorder, false, listener)</code> i.e. no nested components.
     *
     * @param printStream  the print stream for debug messages, may be <code>null</code>
     * @param inParam      the component that should serve as drop target.
     * @param listener     the listener that receives the dropped files.
     */
    public FileDropSupport (PrintStream printStream, Component inParam, FileDropListener listener) {
        this(printStream, inParam, BorderFactory.createMatteBorder(2, 2, 2, 2, borderColor), false, listener);
    }

    /**
     * Constructor without border. This constructor is equivalent to
     * <code>FileDropSupport(printStream, inParam, defaultBorder, nested, listener)</code>.
     *
     * @param printStream  the print stream for debug messages, may be <code>null</code>
     * @param inParam      the component that should serve as drop target.
     * @param nested       set if nested components are registered as well
     * @param listener     the listener that receives the dropped files.
     */
    public FileDropSupport (PrintStream printStream, Component inParam, boolean nested, FileDropListener listener) {
        this(printStream, inParam, BorderFactory.createMatteBorder(2, 2, 2, 2, borderColor), nested, listener);
    }

    /**
     * Constructor without print stream and without nested components.
     *
     * @param component the component that should serve as drop target.
     * @param encoding       the border used while a drop hovers over the component.
     * @param listener       the listener that receives the dropped files.
     */
    public FileDropSupport (Component component, Border encoding, FileDropListener listener) {
        this(null, component, encoding, false, listener);
    }

    /**
     * Constructor without print stream.
     *
     * @param component the component that should serve as drop target.
     * @param encoding       the border used while a drop hovers over the component.
     * @param nested         set if nested components are registered as well
     * @param listener       the listener that receives the dropped files.
     */
    public FileDropSupport (Component component, Border encoding, boolean nested, FileDropListener listener) {
        this(null, component, encoding, nested, listener);
    }

    /**
     * Constructor without nested components.
     *
     * @param printStream  the print stream for debug messages, may be <code>null</code>
     * @param inParam      the component that should serve as drop target.
     * @param encoding     the border used while a drop hovers over the component.
     * @param listener     the listener that receives the dropped files.
     */
    public FileDropSupport (PrintStream printStream, Component inParam, Border encoding,
                            FileDropListener listener) {
        this(printStream, inParam, encoding, false, listener);
    }

    /**
     * Reads a list of files from a reader where each line holds the URI of one file. Lines equal
     * to the ignored line are skipped; lines that can not be converted to a file are logged and
     * skipped.
     *
     * @param reader   the reader to be read
     * @param printStream the stream where warnings are printed
     * @return the files read, or an empty array if reading failed
     */
    private static File[] readFileList(BufferedReader reader, PrintStream printStream ) {
        // An empty reader gives an empty array. An IOException part-way through discards the files
        // already collected and also returns an empty array, never null.
        try {
            // variable for each line
            String line;
            // initialize the list of files
            List<File> list = new ArrayList<File>();
            // the URI for the current line
            URI uri = null;
            // read each line as file
            while ((line = reader.readLine()) != null) {
                // Per-line failures are logged and skipped without ending the loop. Examples are a
                // malformed URI, or one File rejects because it is not absolute or not a file
                // scheme. Repeated lines give repeated files.
                try {
                    // skip the ignored line
                    if (!ignoredLine.equals(line)) {
                        // create a new URI with the current line
                        uri = new URI(line);
                        // add a new file based on the current URI
                        list.add(new File(uri));
                    }
                } catch (Exception ex) {
                    // log the line that could not be converted
                    logMessage(printStream, Strings.StringDecoder.decode(-5104) + line + Strings.StringDecoder.decode(-5092) + ex.getMessage());
                }
            }
            // return the list of files created
            return list.toArray(new File[list.size()]);
        } catch (IOException e) {
            // log and return an empty list
            logMessage(printStream, Strings.StringDecoder.decode(-5089));
            return new File[0];
        }
    }

    /**
     * Registers the drop listener for the specified component. A hierarchy listener is added to the
     * component, and if the component has a parent a drop target is created for the component. If
     * nested components are allowed and the component is a {@link Container}, each child component
     * is registered as well (recursively).
     *
     * @param printStream the print stream for debug messages, may be <code>null</code>
     * @param inParam     the component to be registered
     * @param nested      set if nested components are registered as well
     */
    private void addDropTargetListener(final PrintStream printStream, final Component inParam, final boolean nested) {
        // create a new drop target
        DropTarget target = new DropTarget();
        try {
            // add the listener to the drop target
            target.addDropTargetListener(dropListener);
        } catch (TooManyListenersException tole) {
            // A listener failure is only reported; the component is still registered below.
            tole.printStackTrace();
            // print a debug message
            logMessage(printStream, Strings.StringDecoder.decode(-4919));
        }
        // add the hierarchy listener that reacts to changes of the component's parent
        inParam.addHierarchyListener(new DropTargetHierarchyListener(this, printStream, inParam));
        // only a component with a parent gets a drop target here
        if (inParam.getParent() != null) {
            // create a new drop target with the drop listener
            new DropTarget(inParam, dropListener);
        }
        // if a container is given then add all its children recursively
        if (nested) {
            if (inParam instanceof Container) {
                // getComponents returns only the children present now, so children added later are
                // not registered by this call. Calling this again for the same component adds a
                // second hierarchy listener.
                for (Component component : ((Container) inParam).getComponents()) {
                    // apply this method to each child
                    addDropTargetListener(printStream, component, nested);
                }
            }
        }
    }

    /**
     * Returns <code>true</code> if one of the data flavors of the event is the
     * {@link DataFlavor#javaFileListFlavor} or has a reader as representation class. If a print stream
     * is given, all data flavors are logged.
     *
     * @param printStream the print stream for debug messages, may be <code>null</code>
     * @param event       the entered or dragged drop target event to be analyzed
     * @return <code>true</code> if the drop can be handled, otherwise <code>false</code>
     */
    private boolean handleDragEvent(final PrintStream printStream, final DropTargetDragEvent event) {
        // set the default return for canHandleDrop to false
        boolean canHandleDrop = false;
        // get the list of current flavors
        DataFlavor[] list = event.getCurrentDataFlavors();

        // look for a supported data flavor
        for (int index = 0; !canHandleDrop && index < list.length; index++) {
            // The loop stops at the first supported flavor, but the logging below still lists
            // every flavor.
            DataFlavor currentFlavor = list[index];
            // if the current flavor is supported then set the return value to true
            if (currentFlavor.equals(DataFlavor.javaFileListFlavor) || currentFlavor.isRepresentationClassReader()) {
                canHandleDrop = true;
            }
        }
        // if logging is allowed
        if (printStream != null) {
            // print a warning if there is no flavor
            if (list.length == 0) {
                // The message is written only when a stream is given. An event with no flavors
                // always returns false.
                logMessage(printStream, Strings.StringDecoder.decode(-5067));
            }
            // print each data flavor
            for (int index = 0; index < list.length; index++) {
                logMessage(printStream, list[index].toString());
            }
        }

        return canHandleDrop;
    }

    /**
     * Returns <code>true</code> if file drops are supported, i.e. if the required class can be loaded.
     * The result is cached.
     *
     * @return <code>true</code> if file drops are supported.
     */
    private static boolean isDropSupported() {
        // the check is only done once
        if (dropSupportedCache == null) {
            // Only Exceptions are caught. An Error raised while loading the class propagates and
            // leaves the cache null, so the check runs again on the next call. Concurrent first
            // calls may both run the check, and both store the same value.
            boolean isReaderSupported = false;
            try {
                // check if the class can be loaded
                Class.forName(Strings.StringDecoder.decode(-5000));
                isReaderSupported = true;
            } catch (Exception e) {
                // the class is not available, keep the default value
            }
            // cache the boolean value for all further calls
            dropSupportedCache = Boolean.valueOf(isReaderSupported);
        }
        // return cached Boolean as primitive boolean
        return dropSupportedCache;
    }

    /**
     * Writes the message to the given stream if <code>printStream != null</code>.
     *
     * @param printStream the stream to write the message to
     * @param message     the message to write
     */
    private static void logMessage(PrintStream printStream, String message) {
        // if logging is allowed
        if (printStream != null) {
            printStream.println(message);
        }
    }

    /**
     * This method calls {@link #remove(PrintStream, Component, boolean)} with <code>null</code> as
     * {@link PrintStream} and <code>recursive == true</code>.
     *
     * @param component the component from which the drop support is removed.
     * @return <code>true</code> if file drops are supported and the component is a {@link Container},
     * otherwise <code>false</code>.
     */
    public static final boolean remove(Component component) {
        // recursive defaults to true
        return remove(null, component, true);
    }

    /**
     * This method removes the drop target of the given component and, if
     * <code>recursive == true</code>, of all children of a {@link Container}.
     *
     * @param printStream the print stream for debug messages, may be <code>null</code>
     * @param component   	  the component from which the drop support is removed.
     * @param recursive  set if the children are handled as well
     * @return <code>true</code> if file drops are supported, <code>recursive</code> is set and the
     * component is a {@link Container}, otherwise <code>false</code>.
     */
    public static final boolean remove(PrintStream printStream, Component component, boolean recursive) {
        // remove support only if file drops are supported
        if (isDropSupported()) {
            // print debug message
            logMessage(printStream, Strings.StringDecoder.decode(-5040));
            // remove the drop target
            component.setDropTarget(null);
            // remove the drop targets from the children if recursive
            if (recursive) {
                // Nearly every Swing component is a Container. A recursive call on one returns
                // true even when it has no children.
                if (component instanceof Container) {
                    for (Component nested : ((Container) component).getComponents()) {
                        // Each nested call writes its own message and clears that child's drop
                        // target.
                        remove(printStream, nested, recursive);
                    }
                    return true;
                }
            }
            // A non-recursive call returns false even though the target was cleared.
            return false;
        }
        // file drops are not supported
        return false;
    }

    /**
     * Package access to the message logging.
     */
    static final void printMessage(PrintStream printStream, String message) {
        logMessage(printStream, message);
    }

    /**
     * Package access to the check of a drag event.
     */
    static final boolean canHandleDrag(FileDropSupport fileDropSupport, PrintStream printStream, DropTargetDragEvent event) {
        return fileDropSupport.handleDragEvent(printStream, event);
    }

    /**
     * Package access for storing the border.
     */
    static final void setBorder(FileDropSupport fileDropSupport, Border inParam) {
        // One border per instance; getBorder returns null until this has been called.
        fileDropSupport.border = inParam;
    }

    /**
     * Package access to the stored border.
     */
    static final Border getBorder(FileDropSupport fileDropSupport) {
        return fileDropSupport.border;
    }

    /**
     * Package access to reading a list of files.
     */
    static final File[] createFileList(BufferedReader reader, PrintStream printStream) {
        return readFileList(reader, printStream);
    }

    /**
     * Package access to the drop listener.
     */
    static final DropTargetListener getDropListener(FileDropSupport fileDropSupport) {
        // Null when file drops are unsupported, because the constructor then never creates the
        // handler.
        return fileDropSupport.dropListener;
    }
}
