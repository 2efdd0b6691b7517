/*
 * Create, read, update and delete operations for Function entities. Each method brackets its
 * EntityManager work between startEMF and stopEMF on the Session field. Writes run in a
 * transaction that is rolled back on error, and failures are printed instead of thrown.
 */
package com.dalrofen.service;

import com.dalrofen.model.Function;
import com.dalrofen.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Function implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private Session s = new Session();

    public Service_Function() {}

    public List<Function> getAll() {
    	List<Function> listFunctions = null;
    	try {
    		s.startEMF();
    		// Named query FunctionListAll. When it throws, the method returns null, not an empty
    		// list.
    		TypedQuery<Function> q = s.getEm().createNamedQuery("FunctionListAll", Function.class);
    		listFunctions = q.getResultList();
    		s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible mostrar todos las funciones "+e);
    	}
        return listFunctions;
	}
    
    public Function createFunction(Function function) {
        try {
        	s.startEMF();
        	s.getEm().getTransaction().begin();
            // There is no flush here, so database errors appear at commit. That is still inside
            // the try, so they lead to a rollback and a null result.
            s.getEm().persist(function);
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible insertar la funcionalidad "+e);
            s.getEm().getTransaction().rollback();
            return null;
        }
        return function;
    }
    
    public Function findFunction(Long id) {
    	s.startEMF();
		// No exception handling here. An unknown id returns null after a printed message.
		Function function = s.getEm().find(Function.class, id);
		if (function == null) {
		      System.out.println("la funcionalidad buscado no existe.");
		    }
		s.stopEMF();
		return function;
	}

    
    public void updateFunction(long id, String name) {
    	Function function = null;
    	try {
    		s.startEMF();
    		s.getEm().getTransaction().begin();
        	// Loading inside the transaction keeps the entity managed, so the renamed value is
        	// written at flush. A null from an unknown id makes the setter throw, and the catch
        	// rolls back.
        	function = s.getEm().find(Function.class, id);
        	function.setFunction_name(name);
        	s.getEm().persist(function);
        	s.getEm().flush();
        	s.getEm().getTransaction().commit();
        	s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible actualizar la funcionalidad"+e);
        	s.getEm().getTransaction().rollback();
    	}
    }

    
    public void removeFunction(Long id) {
    	Function function = null;
        try {
            s.startEMF();
            s.getEm().getTransaction().begin();
            function = s.getEm().find(Function.class, id);
            // An unknown id leaves null for remove. That call fails and the catch rolls the
            // transaction back.
            s.getEm().remove(function);
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible eliminar la funcionalidad "+e);
            s.getEm().getTransaction().rollback();
        }
    }

}
