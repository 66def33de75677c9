/*
 * Splits a fixed-width current-account string into component objects. The props array fixes the
 * order of the fields. For each property type, a new instance is created reflectively and its
 * getSize method gives the field width. The next slice of the string is then parsed by
 * ExtratorComponente and stored in a map under the type's class name, while a running offset moves
 * through the string. Only a last field whose class name ends in NumeroLeiAutorizativa may be
 * shorter than its width; any other field that runs past the end raises SfingeBusinessException
 * code 51316 naming the field.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ExtratorComponente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.apache.commons.beanutils.DynaProperty;

/**
 * Classe que faz a extração da subconta corrente e monta o hashmap com as propriedades necessárias do mapeamento.
 */

public class ExtratorContaCorrente implements Serializable
{
        private static final long serialVersionUID = 1L;

	private DynaProperty[] props;

	public ExtratorContaCorrente(DynaProperty[] props)
	{
		this.props = props;
	}

        public DynaProperty[] getProps()
        {
          return props;
        }

        public void setProps(DynaProperty[] props)
        {
          this.props = props;
        }

	/**
	 * Example: with widths 2, 3 and 5 and the input ABCDEFGHIJ, the slices are AB, CDE and FGHIJ;
	 * characters beyond the sum of the widths are never read and raise no error.
	 */
	public HashMap extractComponentes(String formato) throws SfingeBusinessException
	{
		int index = 0;

		HashMap componentes = new HashMap();

		for (int i = 0;i < this.props.length;i++)
		{
			Class klass = this.props[i].getType();
			int size = 0;
			try
			{
				Object object = klass.newInstance();
				Method getSize = klass.getMethod("getSize",null);
				// When IllegalAccessException, NoSuchMethodException or InstantiationException
				// occurs, only a stack trace is printed and size stays 0, so the field receives an
				// empty slice and the offset does not move.
				size = ((Integer)getSize.invoke(object,null)).intValue();
			}
			catch(IllegalAccessException iae)
			{
				iae.printStackTrace();
			}
			catch(NoSuchMethodException nsme)
			{
				nsme.printStackTrace();
			}
                        catch(InvocationTargetException ite)
                        {
                        	// An exception thrown inside the component's constructor or getSize is
                        	// rethrown as code 51316 carrying that exception's message parameters.
                        	throw new SfingeBusinessException(51316L,((SfingeBusinessException)ite.getTargetException()).getMessageParameters());
                        }
			catch(InstantiationException ie)
			{
				ie.printStackTrace();
			}
                        // Quando o ultimo componente eh o NUMERO DE LEI AUTORIZATIVA
                        // (classe com nome terminado em "NumeroLeiAutorizativa"), aceitam-se
                        // tamanhos menores que o esperado, desde que nao sejam menores que 1.
                        if (
                             (i == this.props.length -1)
                                 &&
                             (klass.getName().endsWith("NumeroLeiAutorizativa"))
                           )
			{
                            // Example: input length 12, offset 10 and width 4 give 12 - 14 < 0;
                            // two characters remain, so the width shrinks to 2; at offset 12
                            // nothing remains and the error is raised.
                            if (formato.length() - (size+index) < 0)
                            {
                                if (formato.length() - index >= 1)
                                {
                                    size = formato.length()- index;
                                }
                                else
                                {
                                    // This helper always throws, so execution never reaches the
                                    // extraction below when the field is too short.
                                    montaMsgErroCampoMenor(klass);
                                }
                            }
                        }
			else if (formato.length() - (size+index) < 0)
			{
                            montaMsgErroCampoMenor(klass);
			}
			ExtratorComponente extractor = new ExtratorComponente(klass,size);
			// Keyed by class name, so two properties of the same type would leave only the later
			// result in the map.
			componentes.put(klass.getName(),extractor.extract(formato.substring(index,index+size)));
			index += size;
		}
		return componentes;
	}
        /*
         * Monta a mensagem de erro
         */
        private void montaMsgErroCampoMenor(Class klass) throws SfingeBusinessException
        {
            String name = "(Desconhecido)";

            //Verifica e recupera o nome do campo no layout.
            try
            {
                    //Cria uma instancia do Objeto
                    Constructor construtor = klass.getConstructor(null);
                    // The NAME field is read from a fresh instance made with the public
                    // no-argument constructor; if the field is absent, null or inaccessible, the
                    // label stays (Desconhecido).
                    Object mod = construtor.newInstance(null);
                    //Recupera o conteudo do campo
                    Field fieldName = klass.getField("NAME");
                    //Ve se existe nome para ser apresentado
                    name = fieldName.get(mod) != null?fieldName.get(mod).toString():"(Desconhecido)";
            }
            catch (NoSuchMethodException e)
            {
                    e.printStackTrace();
            }
            catch (InstantiationException e)
            {
                    e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                    e.printStackTrace();
            }
            catch (InvocationTargetException ite)
            {
            	throw new SfingeBusinessException(51316L,((SfingeBusinessException)ite.getTargetException()).getMessageParameters());
            }
            catch (NoSuchFieldException e)
            {
                    e.printStackTrace();
            }

            // Reached on every path that has not already thrown, so the method never returns
            // normally.
            throw new SfingeBusinessException(51316L,new String[]{name});

        }
}
