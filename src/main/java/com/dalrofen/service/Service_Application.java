/*
 * Create, read, update, delete and name lookup for Application entities. Each method calls
 * startEMF on the Session field, works through the EntityManager from getEm, and calls stopEMF at
 * the end of its success path. Writes run inside a transaction that is rolled back on any
 * exception. Errors are printed and become a null result or a plain return instead of being
 * thrown.
 */
package com.dalrofen.service;

import com.dalrofen.model.Application;
import com.dalrofen.util.Session;

import java.io.Serializable;
import java.util.List;

import javax.persistence.TypedQuery;

public class Service_Application implements Serializable {
	
    private static final long serialVersionUID = 1L;
    
    private Session s = new Session();

    public Service_Application() {}

    public List<Application> getAll() {
    	List<Application> listApplications = null;
    	try {
    		s.startEMF();
    		// Uses the named query AppListAll. If anything throws, the method returns null instead
    		// of a list.
    		TypedQuery<Application> q = s.getEm().createNamedQuery("AppListAll", Application.class);
    		listApplications = q.getResultList();
    		if (listApplications == null) {
                System.out.println("No existe ninguna aplicación");
                }
    		s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible mostrar todos las aplicaciones "+e);
    	}
        return listApplications;
	}
    
    public Application createApplication(Application application) {
        try {
        	s.startEMF();
        	s.getEm().getTransaction().begin();
            s.getEm().persist(application);
            // Flushing before commit makes insert errors, such as constraint violations, surface
            // here inside the try, so the catch rolls back and returns null.
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible insertar la aplicacion "+e);
            s.getEm().getTransaction().rollback();
            return null;
        }
        return application;
    }
    
    /**
     * Not wrapped in try. An unknown id returns null after a printed message.
     */
    public Application findApp(Long id) {
    	s.startEMF();
    	Application app = s.getEm().find(Application.class, id);
		if (app == null) {
        System.out.println("La aplicación buscada no existe.");
        }
		s.stopEMF();
		return app;
    }
    
    public void updateApplication(long id, String name) {
    	Application app = null;
    	try {
    		s.startEMF();
    		s.getEm().getTransaction().begin();
        	// Loaded inside the transaction, so the entity is managed and the new name is written
        	// at flush. An unknown id gives null, the setter throws, and the catch rolls back.
        	app = s.getEm().find(Application.class, id);
        	app.setApplication_name(name);
        	s.getEm().persist(app);
        	s.getEm().flush();
        	s.getEm().getTransaction().commit();
        	s.stopEMF();
    	} catch(Exception e) {
    		System.out.println("No fue posible actualizar la aplicacion "+e);
        	s.getEm().getTransaction().rollback();
    	}
    }
    
    public void removeApplication(Long id) {
    	Application app = null;
        try {
            s.startEMF();
            s.getEm().getTransaction().begin();
            app = s.getEm().find(Application.class, id);
            // With an unknown id, find returns null and remove fails, which sends control to the
            // rollback.
            s.getEm().remove(app);
            s.getEm().flush();
            s.getEm().getTransaction().commit();
            s.stopEMF();
        } catch (Exception e) {
            System.out.println("No fue posible actualizar la aplicacion "+e);
            s.getEm().getTransaction().rollback();
        }
    }
    
    public Application verifyExists(String name){
    	List<Application> listApplications = null;
    	try {    		
    		s.startEMF();
			s.getEm().getTransaction().begin();
			TypedQuery<Application> q = s.getEm().createNamedQuery("VerifyExistsApp", Application.class);
			listApplications = q.setParameter("application_name", name).getResultList();
			s.getEm().getTransaction().commit();
			s.stopEMF();
		} catch (Exception e) {
			System.out.println("No fue posible mostrar todos las aplicaciones "+e);
		}
      // Returns the first match, or null when nothing matches or the query failed. If two rows
      // share a name, the first one the query returns wins.
      return listApplications == null || listApplications.isEmpty() ? null : listApplications.get(0);
    }
}
