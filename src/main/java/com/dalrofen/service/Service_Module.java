/*
 * Create, read, update, delete and name lookup for Module entities. The methods share one Session
 * field and call startEMF before their work and stopEMF at the end of the success path. Every
 * write is wrapped in a transaction that the catch block rolls back. Failures are printed, and the
 * method returns null or returns normally, so callers must check results.
 */
package com.dalrofen.service;

import com.dalrofen.model.Module;
import com.dalrofen.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Module implements Serializable {
	
    private static final long serialVersionUID = 1L;
    
    private Session s = new Session();

    public Service_Module() {}

    public List<Module> getAll() {
    	List<Module> listModules = null;
    	try {
    		s.startEMF();
    		// Runs the named query ModuleListAll. An exception leaves listModules null, and that
    		// null is returned.
    		TypedQuery<Module> q = s.getEm().createNamedQuery("ModuleListAll", Module.class);
    		listModules = q.getResultList();
    		if (listModules == null) {
                System.out.println("No existe ningún módulo");
                }
    		s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible mostrar todos los módulos "+e);
    	}
        return listModules;
	}
    
    public Module createModule(Module module) {
        try {
        	s.startEMF();
        	s.getEm().getTransaction().begin();
            s.getEm().persist(module);
            // Flush forces the insert before commit, so constraint errors are caught here and
            // produce a rollback and a null return.
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible insertar el módulo "+e);
            s.getEm().getTransaction().rollback();
            return null;
        }
        return module;
    }
    
    /**
     * Looks up a Module despite the method's name. An unknown id returns null after a printed
     * message, and exceptions are not caught.
     */
    public Module findApp(Long id) {
    	s.startEMF();
    	Module module = s.getEm().find(Module.class, id);
		if (module == null) {
        System.out.println("La módulo buscado no existe.");
        }
		s.stopEMF();
		return module;
    }
    
    public void updateModule(long id, String name) {
    	Module module = null;
    	try {
    		s.startEMF();
    		s.getEm().getTransaction().begin();
        	// find inside the open transaction returns a managed module, so changing its name is
        	// enough for flush to write it. For an unknown id the setter throws on null and the
        	// catch rolls back.
        	module = s.getEm().find(Module.class, id);
        	module.setModule_name(name);
        	s.getEm().persist(module);
        	s.getEm().flush();
        	s.getEm().getTransaction().commit();
        	s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible actualizar el módulo "+e);
        	s.getEm().getTransaction().rollback();
    	}
    }
    
    public void removeModule(Long id) {
    	Module module = null;
        try {
            s.startEMF();
            s.getEm().getTransaction().begin();
            module = s.getEm().find(Module.class, id);
            // A null module from an unknown id makes remove fail, which leads to the rollback.
            s.getEm().remove(module);
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible actualizar el módulo"+e);
            s.getEm().getTransaction().rollback();
        }
    }
    
    public Module verifyExists(String name){
    	List<Module> listModules = null;
    	try {    		
    		s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Module> q = s.getEm().createNamedQuery("VerifyExistsModule", Module.class);
			listModules = q.setParameter("module_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las aplicaciones "+e);
		}
      // Returns the first module with that name, or null when the list is empty or the query
      // threw.
      return listModules == null || listModules.isEmpty() ? null : listModules.get(0);
    }
    
    

}
