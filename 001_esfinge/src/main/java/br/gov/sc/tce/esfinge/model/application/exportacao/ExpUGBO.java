/*
 * Runs the export for one unidade gestora and competencia. It builds an ImpExpFactoryUGBO and
 * hands it to the generic ExportacaoBO export, and also serves as the step behind
 * IExpVoltaCompetencia. Business, application and Hibernate-wrapper errors are printed and
 * rethrown unchanged, while raw HibernateException becomes SfingeHibernateException code 1303.
 */
package br.gov.sc.tce.esfinge.model.application.exportacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.exportacao.core.ExportacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBO;
import br.gov.sc.tce.esfinge.model.framework.controleCompetencia.exportacao.IExpVoltaCompetencia;

import net.sf.hibernate.HibernateException;

public class ExpUGBO extends ExportacaoBO implements IExpVoltaCompetencia  {


   public ExpUGBO(String sessionID,int identificadorUnidadeGestora){
       super(sessionID,identificadorUnidadeGestora);
   }

   public void exportarVoltaCompetencia(String usuario,int competencia) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
      // Delegates directly, so going back to a competencia runs exactly the same export for it.
      exportar(usuario,competencia);
   }




   public void exportar(String usuario,int competencia) throws SfingeHibernateException,SfingeApplicationException, SfingeBusinessException {
        // A new factory is built on each call, bound to this BO's session, unidade gestora and the
        // requested competencia.
        ImpExpFactoryBO fabrica = new ImpExpFactoryUGBO(super.getSessionID(),super.getIdentificadorUnidadeGestora(),competencia);
        // The inherited usuario field is set before the base export starts, so any read of it
        // during that export sees this caller's name.
        this.usuario = usuario;
        
        try {
            super.exportar(fabrica, competencia);
            
        } catch (HibernateException e) {
            // Failures are printed and rethrown as coded exceptions, so callers see when the
            // export failed.
            e.printStackTrace();
            throw new SfingeHibernateException(1303, e);
        } 	catch (SfingeBusinessException e) {
            e.printStackTrace();
            throw e;
        } catch (SfingeApplicationException e) {
            e.printStackTrace();
            throw e;
        } catch (SfingeHibernateException e) {
            e.printStackTrace();
            throw e;
        }

   }


}
